/*
 * Wires Hilt injection into EventsFragment. On attach, it wraps the host context in a
 * FragmentContextWrapper and, once per instance, casts the generated component to
 * EventsFragmentCallback and binds it to the fragment. getContext returns that wrapper, so it is
 * null before attach. Layout inflaters are rebuilt on a wrapper too. A single
 * FragmentComponentManager is created lazily under componentLock and reused by every later call.
 */
package com.fenrazo.anat.ui.events;

import app.core.EventsFragmentCallback;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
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

import com.fenrazo.anat.common.base.fragment.BaseViewModelFragmentWithBinding;

public abstract class Hilt_EventsFragment<BINDING extends ViewBinding> extends BaseViewModelFragmentWithBinding<BINDING> implements GeneratedComponentManager<Object> {

    /**
     * Set once by injectIfNecessary and returned by getContext.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Ensures bindTo runs at most once for this instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field creates at most one manager, even when
        // several threads call this at the same time.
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
        // Returns the Hilt wrapper rather than the host context. It is null until onAttach has
        // run.
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets view models obtained through default providers be created by Hilt's fragment
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    public final void injectIfNecessary() {
        // Later calls after the wrapper exists do nothing, so both onAttach overloads can call
        // this safely.
        if (contextWrapper == null) {
            // super.getContext() is needed here, because this class's own getContext would return
            // the still-null wrapper.
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            if (!injected) {
                // The flag is set before bindTo, so a bindTo that throws is not retried on a later
                // attach.
                injected = true;
                ((EventsFragmentCallback) generatedComponent()).bindTo(((EventsFragment) this));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so that views inflated for this fragment can reach its Hilt
        // component.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException if an existing wrapper belongs to a different activity,
        // meaning the fragment was attached again to another host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
    }
}
