/*
 * Base class for GeneralDetailsFragment that injects it through Hilt when it is attached. inject
 * wraps the host context in a FragmentContextWrapper, which getContext then reports, and injects
 * the fragment through the component that generatedComponent builds on first demand.
 * onGetLayoutInflater applies the same kind of wrapper to inflation, and the default ViewModel
 * factory comes from Hilt.
 */
package com.fenrazo.anat.ui.services.prescription.details.general_info;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import app.core.GeneralDetailsFragmentInjector;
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

import com.fenrazo.anat.common.base.fragment.BaseViewModelFragmentWithBinding;

public abstract class Hilt_GeneralDetailsFragment<BINDING extends ViewBinding> extends BaseViewModelFragmentWithBinding<BINDING> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Checked twice around the lock. volatile publishes the built manager safely, so
        // concurrent callers share one FragmentComponentManager.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels requested through the default factory, including ones with injected
        // constructor parameters, are created by Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    public final void inject() {
        // A repeated attach finds the wrapper already set and does nothing, and injected allows
        // injectFragment at most once per instance.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new FragmentContextWrapper(context, this);
            if (!this.injected) {
                this.injected = true;
                ((GeneralDetailsFragmentInjector) this.generatedComponent()).injectFragment((GeneralDetailsFragment) this);
            }

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this inflater get the fragment-scoped wrapper as their context instead
        // of the plain host context.
        inflater = LayoutInflater.from(new FragmentContextWrapper(inflater, this));
        return inflater;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // A second attach must reach the same activity that the existing wrapper was built from;
        // otherwise checkState fails with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.inject();
    }
}
