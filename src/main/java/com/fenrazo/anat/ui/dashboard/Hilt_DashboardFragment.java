/*
 * Adds Hilt injection to the dashboard fragment. On attach, inject wraps the host context in a
 * FragmentContextWrapper and builds a FragmentComponentManager on first use. It then injects the
 * fragment through DashboardFragmentInjector, once at most. getContext and layout inflation both
 * expose that wrapper rather than the raw context. The Activity overload of onAttach first checks
 * that a repeated attach comes from the same activity.
 */
package com.fenrazo.anat.ui.dashboard;

import app.core.DashboardFragmentInjector;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fenrazo.anat.common.base.fragment.BaseViewModelFragment;

/**
 * Injection base for {@link DashboardFragment}.
 */
public abstract class Hilt_DashboardFragment extends BaseViewModelFragment implements GeneratedComponentManager<Object> {
    /**
     * Assigned only in inject; until onAttach runs it is null, and so is getContext.
     */
    public ContextWrapper componentContext;

    /**
     * Volatile so the double-checked lock in generatedComponent never hands out a partly built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Keeps injectDashboardFragment to a single call even if inject runs again.
     */
    public boolean injected = false;

    // Creates the component manager once, using double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns the wrapper, not super.getContext, so lookups made through the fragment's
        // context reach its component.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    /**
     * Does nothing once componentContext is set, so a second attach of the same fragment skips
     * both wrapping and injection.
     */
    public final void inject() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            if (!injected) {
                injected = true;
                ((DashboardFragmentInjector) generatedComponent())
                        .injectDashboardFragment((DashboardFragment) this);
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets views inflated for this fragment resolve the
        // fragment's component.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Fails when a wrapper already exists but was built for another activity, which happens
        // when the fragment instance outlives its first activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        inject();
    }
}
