/*
 * Base class that connects the prescription medicine fragment to Hilt. It creates one
 * FragmentComponentManager on first use and wraps the attach context in a FragmentContextWrapper.
 * It then injects the fragment once through PrescriptionMedicineGeneratedInjector. Both onAttach
 * overloads call the superclass first and only then inject, so a real context exists when the
 * wrapper is built. Layout inflaters are wrapped the same way, and view models get Hilt's default
 * factory. Because getContext returns the wrapper, it returns null until the first attach.
 */
package com.fenrazo.anat.ui.services.prescription.issue.medicine;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import app.core.PrescriptionMedicineGeneratedInjector;

import com.fenrazo.anat.common.base.fragment.BaseViewModelFragmentWithBinding;

public abstract class Hilt_PrescriptionMedicineFragment<BINDING extends ViewBinding> extends BaseViewModelFragmentWithBinding<BINDING> implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper hiltContext;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock once a manager exists, and the
        // second test inside the lock stops two racing threads from each building one.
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
     * @return The factory that will be used to create ViewModels via
     * defaultViewModelProviderFactory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    @Override
    public Context getContext() {
        return hiltContext;
    }

    /**
     * Runs only while hiltContext is null, so a later attach reuses the first wrapper. The
     * injected flag also keeps injectInto from running twice. The cast assumes the instance is a
     * PrescriptionMedicineFragment, and any other subclass would fail it.
     */
    public final void injectIfNeeded() {
        if (hiltContext == null) {
            Context context = super.getContext();
            hiltContext = new FragmentContextWrapper(context, this);
            if (!injected) {
                injected = true;
                ((PrescriptionMedicineGeneratedInjector) generatedComponent()).injectInto((PrescriptionMedicineFragment) this);
            }
        }
    }

    // Make sure fragment has a context before injecting it.
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see a context bound to this fragment rather than
        // the plain one from super.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with the given message when the fragment is attached again to a different activity
        // than the one its wrapper was built for.
        Preconditions.checkState(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
