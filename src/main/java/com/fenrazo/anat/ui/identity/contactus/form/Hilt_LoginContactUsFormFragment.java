/*
 * Gives LoginContactUsFormFragment Hilt injection on top of BaseViewModelFragment. The first
 * attach wraps the host context in a FragmentContextWrapper and keeps it for getContext. It then
 * injects the fragment once, through the component from a lazily built FragmentComponentManager;
 * later attaches reuse that wrapper. Inflaters are rebuilt on a wrapper as well, and default view
 * model creation goes through Hilt's fragment factory.
 */
package com.fenrazo.anat.ui.identity.contactus.form;

import androidx.lifecycle.ViewModelProvider;
import app.core.LoginContactUsFormFragmentInjector;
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

import com.fenrazo.anat.common.base.fragment.BaseViewModelFragment;

public abstract class Hilt_LoginContactUsFormFragment extends BaseViewModelFragment implements GeneratedComponentManager<Object> {
    /**
     * getContext returns this field, so it stays null until onAttach has run.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_LoginContactUsFormFragment() {
        injected = false;
        componentLock = new Object();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field plus the second test inside the lock ensure
        // only one manager is ever created.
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
        if (componentContext == null) {
            // super.getContext is used because this class's getContext returns this field, which
            // is still null here.
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            if (!injected) {
                injected = true;
                ((LoginContactUsFormFragmentInjector) generatedComponent()).inject((LoginContactUsFormFragment) this);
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
        // Views inflated by this fragment get a context that carries the fragment itself, not just
        // the activity.
        return LayoutInflater.from(new FragmentContextWrapper(parentLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean value;
        // A second attach must come from the same activity as the first; otherwise checkState
        // throws with the message below.
        value = (componentContext == null) || (FragmentComponentManager.findActivity(componentContext) == activity);
        Preconditions.checkState(value,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
