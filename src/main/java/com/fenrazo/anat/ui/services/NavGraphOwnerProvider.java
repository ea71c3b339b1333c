/*
 * Finds the NavController hosting the given fragment and returns its back stack entry for the
 * graph id. ServicesFragment wraps this in a lazy, so the lookup waits until the view model is
 * first needed.
 */
package com.fenrazo.anat.ui.services;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavBackStackEntry;

import androidx.fragment.app.Fragment;

public final class NavGraphOwnerProvider extends Lambda<NavBackStackEntry> implements Function0<NavBackStackEntry> {
    public final Fragment $this_navGraphViewModels;
    public final int $navGraphId;

    @Override
    public NavBackStackEntry invoke() {
        return NavHostFragment.findNavController(this.$this_navGraphViewModels).getBackStackEntry(this.$navGraphId);
    }

    public NavGraphOwnerProvider(Fragment fragment, int navGraphId) {
        super(0);
        this.$this_navGraphViewModels = fragment;
        this.$navGraphId = navGraphId;
    }
}
