/*
 * Handles a tap on the already selected bottom navigation item by doing nothing.
 */
package com.fenrazo.anat.ui.main;

import kotlin.jvm.internal.Intrinsics;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ItemReselectedListener implements BottomNavigationView.OnNavigationItemReselectedListener {
    public static final ItemReselectedListener INSTANCE = new ItemReselectedListener();

    @Override
    public final void onNavigationItemReselected(MenuItem it) {
        // Because a reselected listener is set, BottomNavigationView does not hand the reselection
        // to the selected listener, so tapping the current tab does not navigate again.
        Intrinsics.checkNotNullParameter(it, "it");

    }
}
