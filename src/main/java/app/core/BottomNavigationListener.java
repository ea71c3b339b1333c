/*
 * Routes item selections from a bottom navigation menu to the view's reselected and selected
 * listeners.
 */
package app.core;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavigationListener implements MenuBuilder.Callback {

    public final BottomNavigationView bottomNavigation;

    public BottomNavigationListener(BottomNavigationView bottomNavigation) {
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // Reselecting the current item goes only to the reselected listener and is reported as
        // handled; the selected listener is not called.
        if (bottomNavigation.reselectedListener != null
                && item.getItemId() == bottomNavigation.getSelectedItemId()) {
            bottomNavigation.reselectedListener.onNavigationItemReselected(item);
            return true;
        }
        // True only when a selected listener exists and returns false for the item; with no
        // listener this returns false.
        return bottomNavigation.selectedListener != null && !bottomNavigation.selectedListener.onNavigationItemSelected(item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {}

}
