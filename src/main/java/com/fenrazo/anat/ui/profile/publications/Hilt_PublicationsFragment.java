/*
 * Supplies the dependency-injection wiring that PublicationsFragment builds on. When the fragment
 * attaches, injectIfNeeded wraps the host context in a FragmentContextWrapper and asks the lazily
 * created component to inject the fragment once. getContext returns that wrapper, so it yields
 * null until one of the onAttach overloads has run. The view-model factory and the layout inflater
 * are also routed through Hilt, so view models get their injected constructor arguments and
 * inflated views see the fragment's component.
 */
package com.fenrazo.anat.ui.profile.publications;

import androidx.lifecycle.ViewModelProvider;
import app.core.PublicationsFragmentComponent;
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

public abstract class Hilt_PublicationsFragment extends BaseViewModelFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads that both saw null from each creating
        // a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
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
            // The injected flag limits injection to one pass, even if contextWrapper is reset to
            // null and this branch runs again. The cast only succeeds when this object really is a
            // PublicationsFragment.
            if (!injected) {
                injected = true;
                ((PublicationsFragmentComponent) generatedComponent()).injectPublicationsFragment((PublicationsFragment)this);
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
        // Wrapping the inflater's context ties views inflated by this fragment to its Hilt
        // component rather than only to the activity.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach is accepted only to the activity that the existing wrapper resolves to.
        // Any other activity fails this check with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
