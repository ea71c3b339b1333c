/*
 * Supplies the ViewModelStore of a lazily resolved navigation back stack entry, so a view model
 * kept there lives as long as that entry rather than as long as a single fragment.
 */
package com.fenrazo.anat.ui.services;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavBackStackEntry;
import androidx.lifecycle.ViewModelStore;

public final class BackStackStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Lazy $backStackEntry;

    @Override
    public ViewModelStore invoke() {
        // Reading the lazy here resolves the entry on first use; the null checks fail fast.
        NavBackStackEntry entry = (NavBackStackEntry)this.$backStackEntry.getValue();
        Intrinsics.checkExpressionValueIsNotNull(entry, "backStackEntry");
        ViewModelStore viewModelStore = entry.getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "backStackEntry.viewModelStore");
        return viewModelStore;
    }

    public BackStackStoreProvider(Lazy backStackEntry) {
        super(0);
        this.$backStackEntry = backStackEntry;
    }
}
