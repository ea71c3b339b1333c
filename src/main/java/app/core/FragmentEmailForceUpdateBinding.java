/*
 * Holds typed references to the email force-update layout's views under a ScrollView root, with
 * the shared header kept as its own nested binding rather than a view. The constructor only stores
 * what it is given; getRoot returns rootView, which here is also a public field.
 */
package app.core;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of fragment_email_force_update. */
public final class FragmentEmailForceUpdateBinding implements ViewBinding {
    public final ScrollView rootView;
    public final AppCompatButton btnLater;
    public final AppCompatButton btnUpdate;
    public final TextInputEditText edtEmail;
    /**
     * A binding, not a view: reach the header's content through that binding.
     */
    public final LayoutHeaderBinding layoutHeaderApp;
    public final TextInputLayout tilEmail;
    public final TextView tvForceEmailUpdate;

    public FragmentEmailForceUpdateBinding(ScrollView rootView, AppCompatButton btnLater, AppCompatButton btnUpdate,
                                           TextInputEditText edtEmail, LayoutHeaderBinding layoutHeaderApp,
                                           TextInputLayout tilEmail, TextView tvForceEmailUpdate) {
        this.rootView = rootView;
        this.btnLater = btnLater;
        this.btnUpdate = btnUpdate;
        this.edtEmail = edtEmail;
        this.layoutHeaderApp = layoutHeaderApp;
        this.tilEmail = tilEmail;
        this.tvForceEmailUpdate = tvForceEmailUpdate;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
