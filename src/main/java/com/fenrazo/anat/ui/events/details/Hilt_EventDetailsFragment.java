/*
 * Wires Hilt injection into EventDetailsFragment on top of BaseFragmentWithBinding. The first
 * attach wraps the host context in a FragmentContextWrapper and, once, casts the generated
 * component to EventDetailsFragmentCallback and binds it to the fragment. getContext returns the
 * wrapper, so it is null before attach, and the layout inflater is rebuilt on a wrapper as well.
 * The FragmentComponentManager is created lazily and shared by all callers of generatedComponent.
 */
package com.fenrazo.anat.ui.events.details;

import app.core.EventDetailsFragmentCallback;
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

import com.fenrazo.anat.common.base.fragment.BaseFragmentWithBinding;

public abstract class Hilt_EventDetailsFragment<BINDING extends ViewBinding> extends BaseFragmentWithBinding<BINDING> implements GeneratedComponentManager<Object> {

    /**
     * Created in injectIfNecessary and returned by getContext. It is null before the first attach.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards the bindTo call so it runs at most once per instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: the FragmentComponentManager is created at most once
        // across threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Callers receive the Hilt wrapper, not the raw host context, and get null before onAttach.
     */
    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default view model providers use Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    public final void injectIfNecessary() {
        // Once the wrapper exists, later calls from either onAttach overload do nothing.
        if (contextWrapper == null) {
            // This uses super.getContext() because this class's override would return the
            // still-null wrapper.
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            if (!injected) {
                // The flag is set before bindTo, so if injection throws it is not attempted again.
                injected = true;
                ((EventDetailsFragmentCallback) generatedComponent()).bindTo(((EventDetailsFragment) this));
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
        // Views inflated with this inflater get a context that leads back to this fragment's
        // component.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException when an existing wrapper points to a different activity
        // than the one now attaching the fragment.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
    }
}
