/*
 * Returns the activity's ViewModelStore on each call, so ViewModelLazy keeps the view model in the
 * activity's own store and gets it back from there.
 */
package com.fenrazo.anat.ui.startup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;

import androidx.activity.ComponentActivity;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final ComponentActivity $this_viewModels;

    @Override
    public ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.$this_viewModels.getViewModelStore();
        // Fails with a NullPointerException here rather than passing a null store on.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.$this_viewModels = activity;
    }
}
