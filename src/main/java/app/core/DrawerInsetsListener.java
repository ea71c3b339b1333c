/*
 * Applies window insets to the DrawerLayout the listener is attached to, forwarding them to the
 * drawer's children and consuming them so views further along receive none.
 */
package app.core;

import androidx.core.view.WindowInsetsCompat;
import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {

    public DrawerInsetsListener(DrawerLayout drawerLayout) {
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // The listener must be set on a DrawerLayout itself, or this cast throws
        // ClassCastException.
        final DrawerLayout drawerLayout = (DrawerLayout) view;
        // Any nonzero top inset, such as a 24 px status bar, turns the scrim on; a top inset of 0
        // leaves it off.
        final boolean applyDrawerScrim = insets.getSystemWindowInsetTop() > 0;
        drawerLayout.setChildInsets(WindowInsetsCompat.toWindowInsetsCompat(insets), applyDrawerScrim);
        // Drawing is skipped only when there is neither a scrim nor a background to draw.
        drawerLayout.setWillNotDraw(!applyDrawerScrim && drawerLayout.getBackground() == null);
        // Request layout for insets change.
        drawerLayout.requestLayout();
        // Insets were applied, consume them.
        return insets.consumeSystemWindowInsets();
    }
}
