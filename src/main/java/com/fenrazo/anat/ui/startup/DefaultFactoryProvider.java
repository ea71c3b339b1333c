/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, so a
 * ViewModelLazy asks for the factory only when it first builds the view model.
 */
package com.fenrazo.anat.ui.startup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;

public final class DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    public final ComponentActivity $this_viewModels;

    @Override
    public ViewModelProvider.Factory invoke() {
        // For SplashActivity this call reaches the override in Hilt_SplashActivity.
        return this.$this_viewModels.getDefaultViewModelProviderFactory();
    }

    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.$this_viewModels = activity;
    }
}
