/*
 * Gives AccountSetUpFragment its Dagger Hilt wiring: a component manager created once under a
 * lock, a wrapped context, Hilt's view model factory and a layout inflater bound to the fragment.
 * Both onAttach overloads call inject, which wraps the host context on the first attach and runs
 * the member injection at most once. The Activity overload also checks that a repeat attach comes
 * from the activity already wrapped.
 */
package com.fenrazo.anat.ui.identity.registration.account;

import androidx.lifecycle.ViewModelProvider;
import app.core.AccountSetUpFragmentInjector;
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

public abstract class Hilt_AccountSetUpFragment extends BaseViewModelFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking: the volatile field is read without the lock, and the
        // second check inside it lets only one thread create the manager.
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
        // This returns null until inject has run during attach.
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    /** Wraps the base context once and injects the fragment on first use. */
    public final void inject() {
        // A non-null wrapper means attach already ran, so later attaches neither rewrap the
        // context nor inject again, and the flag guards the injection a second time.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new FragmentContextWrapper(context, this);
            if (!injected) {
                injected = true;
                ((AccountSetUpFragmentInjector) generatedComponent()).injectAccountSetUpFragment((AccountSetUpFragment) this);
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
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater gives views inflated through it the fragment-bound context instead
        // of the bare host context.
        return LayoutInflater.from(new FragmentContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;

        // The first attach passes because no wrapper exists yet; a later attach from a different
        // activity fails with IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        inject();
    }
}
