package com.fenrazo.anat.ui.events.details;

import app.core.CommonUtilsKt;
import app.core.ComponentContextWrapper;
import app.core.ComponentManager;
import app.core.EventDetailsFragmentCallback;
import app.core.ValueProvider;
import app.core.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.fenrazo.anat.common.base.fragment.BaseFragmentWithBinding;

/**
 * Builds the component lazily and injects EventDetailsFragment on its first attach. The context
 * and the inflated views are wrapped so they can reach the component.
 */
public abstract class Hilt_EventDetailsFragment<BINDING extends ViewBinding> extends BaseFragmentWithBinding<BINDING> implements ValueProvider {

    public ContextWrapper contextWrapper;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: the ComponentManager is created at most once
        // across threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null before the first onAttach. contextWrapper is only assigned in injectIfNecessary.
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CommonUtilsKt.Helpers.getFragmentComponent(this);
    }

    public final void injectIfNecessary() {
        // The wrapper is never reset, so bindTo runs at most once per fragment instance.
        if (contextWrapper == null) {
            contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            // The cast means EventDetailsFragment must be the only subclass; any other subclass
            // throws ClassCastException here.
            if (!injected) {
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
        // The inflater's context is wrapped so inflated views can reach the component.
        return LayoutInflater.from(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must be to the activity that the existing wrapper unwraps to; a
        // different activity fails checkState with this message.
        CommonUtilsKt.Helpers.checkState(contextWrapper == null || ComponentManager.unwrap(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
    }
}
