/*
 * Pads a view's bottom by the system window's bottom inset; the navigation view passed to the
 * constructor is not stored.
 */
package app.core;

import androidx.core.view.WindowInsetsCompat;
import com.google.android.material.internal.ViewUtils;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavInsetListener implements ViewUtils.OnApplyWindowInsetsListener {

    public BottomNavInsetListener(BottomNavigationView bottomNav) {}

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets,
        ViewUtils.RelativePadding paddings) {
        // The inset is added to the padding handed in, so the starting padding is kept; for
        // example, 8px plus a 48px inset gives 56px.
        paddings.bottom += insets.getSystemWindowInsetBottom();
        v.setPaddingRelative(paddings.start, paddings.top, paddings.end, paddings.bottom);
        return insets;
    }
}
