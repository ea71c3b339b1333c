/*
 * Supplies the dependency-injection wiring that AddUpdatePublicationFragment builds on. When the
 * fragment attaches, injectIfNeeded wraps the host context in a FragmentContextWrapper and asks
 * the lazily built component to inject the fragment once. getContext returns that wrapper, so it
 * yields null before attachment. The view-model factory comes from Hilt, so
 * AddUpdatePublicationViewModel can be created with its PractitionerRepository argument, and the
 * layout inflater is rewrapped so inflated views see the fragment's component.
 */
package com.fenrazo.anat.ui.profile.publications.addedit;

import androidx.lifecycle.ViewModelProvider;
import app.core.AddUpdatePublicationFragmentComponent;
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

public abstract class Hilt_AddUpdatePublicationFragment extends BaseViewModelFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // Double-checked locking: the volatile field lets later calls skip the lock,
                    // and the inner check keeps two racing first callers from building separate
                    // managers.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            // The flag keeps injection to a single pass even if the wrapper is cleared and
            // rebuilt. The cast requires this instance to be an AddUpdatePublicationFragment.
            if (!injected) {
                injected = true;
                ((AddUpdatePublicationFragmentComponent) generatedComponent()).injectAddUpdatePublicationFragment((AddUpdatePublicationFragment)this);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Re-attaching is allowed only to the same activity that the stored wrapper resolves to.
        // Otherwise the check fails with the message shown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
