/*
 * Wires StartupFragment into Hilt. On attach it wraps the host context in a
 * FragmentContextWrapper, which getContext then returns, and it injects the fragment once. The
 * component for that comes from a lazily created FragmentComponentManager. Layout inflaters are
 * rebuilt on the same kind of wrapper, and view models use Hilt's fragment factory. Both onAttach
 * overloads route to injectIfNeeded, so injection runs whichever of them the platform calls.
 */
package com.fenrazo.anat.ui.identity;

import androidx.lifecycle.ViewModelProvider;
import app.core.StartupFragmentInjector;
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
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import com.fenrazo.anat.common.base.fragment.BaseFragment;

public abstract class Hilt_StartupFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * This is null until the first attach, so getContext returns null before then.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_StartupFragment() {
        injected = false;
        componentLock = new Object();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock; the volatile componentManager means other
        // threads see a manager that is fully built.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    public final void injectIfNeeded() {
        // The null check limits wrapping and injection to the first attach; later attaches keep
        // the first wrapper.
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            if (!injected) {
                injected = true;
                ((StartupFragmentInjector) generatedComponent()).inject((StartupFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parentLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new FragmentContextWrapper(parentLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean value;
        // This passes when the fragment is not yet attached, or when the wrapper's activity is the
        // one now attaching; reattaching to a different activity fails checkState.
        value = (componentContext == null) || (FragmentComponentManager.findActivity(componentContext) == activity);
        Preconditions.checkState(value,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
