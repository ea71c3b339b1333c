/*
 * Connects the prescription details fragment to Hilt dependency injection. The first attach wraps
 * the base context in a FragmentContextWrapper, builds the fragment component on demand and
 * injects the fragment through it. getContext returns that wrapper, so it stays null until the
 * first attach. Layout inflaters are wrapped the same way, and view models come from Hilt's
 * default factory.
 */
package com.fenrazo.anat.ui.services.prescription.details;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import app.core.PrescriptionDetailsFragment_GeneratedInjector;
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

public abstract class Hilt_PrescriptionDetailsFragment<BINDING extends ViewBinding> extends BaseViewModelFragmentWithBinding<BINDING> implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach; inject() uses that null to tell whether setup has already run.
     */
    public ContextWrapper contextWrapper;

    public boolean injected = false;

    public final Object componentLock = new Object();

    public volatile FragmentComponentManager componentManager;

    /**
     * Double-checked lazy creation. The volatile field lets other threads see a fully built
     * manager, and componentLock ensures only one FragmentComponentManager is ever made.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        return this.contextWrapper;
    }

    public final void inject() {
        // Once the wrapper is set, later attaches skip both the wrapping and the injection, so
        // injection runs at most once per instance.
        if (this.contextWrapper == null) {
            // super.getContext() is needed because this class's getContext returns the wrapper,
            // which is still null here.
            Context baseContext = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(baseContext, this);
            if (!this.injected) {
                this.injected = true;
                ((PrescriptionDetailsFragment_GeneratedInjector) generatedComponent()).injectPrescriptionDetailsFragment((PrescriptionDetailsFragment) this);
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
        // Views inflated with this inflater get a context tied to the fragment rather than the
        // bare activity context.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The check passes on the first attach, while the wrapper is still null, and on
        // reattachment to the same activity; reattachment to a different activity throws
        // IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets constructor-injected view models, such as the one the subclass requests, be created
        // without a hand-written factory.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }
}
