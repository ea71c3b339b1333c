/*
 * Handles window insets by copying one inset value into field j of the bottom sheet behavior, then
 * calling T with false. The insets are returned unchanged.
 */
package app.core;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetInsetsListener implements WindowInsetsListener {
    public final BottomSheetBehavior behavior;

    public BottomSheetInsetsListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, RelativePadding relativePadding) {
        behavior.j = windowInsetsCompat.mImpl.f().d;
        behavior.T(false);
        // The same insets object is returned, so nothing is consumed here.
        return windowInsetsCompat;
    }
}
