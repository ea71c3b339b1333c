package app.core;

import com.google.android.material.textfield.TextInputLayout;

/** Stand-in for Material's package-private EndIconDelegate, extended by app.core.EndIconClearDelegate. */
public abstract class EndIconDelegate {
    public final TextInputLayout textInputLayout;

    public EndIconDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    public abstract void initialize();
}
