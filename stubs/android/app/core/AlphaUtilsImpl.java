package app.core;

import android.view.View;

/** Stand-in for androidx.transition's package-private ViewUtilsBase (API 29 form), used through app.core.AlphaUtils. */
public class AlphaUtilsImpl {
    public void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    public void saveAlpha(View view) {
    }

    public void clearAlpha(View view) {
    }
}
