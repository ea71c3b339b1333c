package com.fenrazo.anat.ui.services;

import app.core.BackStackEntryMetadata;
import app.core.Intrinsics;
import app.core.Lazy;
import app.core.Lambda;
import app.core.Function0;
import app.core.NavBackStackEntry;
import app.core.ViewModelStore;

/**
 * The store comes from the nav graph's back stack entry. The view model therefore lives as long as
 * that graph stays on the back stack, not as long as one fragment.
 */
public final class BackStackStoreProvider extends Lambda implements Function0<ViewModelStore> {
    public final Lazy $backStackEntry;
    public final BackStackEntryMetadata $backStackEntry$metadata;

    @Override
    public ViewModelStore invoke() {
        // Reading the lazy triggers the one-time entry lookup.
        NavBackStackEntry entry = (NavBackStackEntry)this.$backStackEntry.getValue();
        Intrinsics.checkExpressionValueIsNotNull(entry, "backStackEntry");
        ViewModelStore viewModelStore = entry.getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "backStackEntry.viewModelStore");
        return viewModelStore;
    }

    public BackStackStoreProvider(Lazy backStackEntry, BackStackEntryMetadata metadata) {
        super(0);
        this.$backStackEntry = backStackEntry;
        this.$backStackEntry$metadata = null;
    }
}
