package com.fenrazo.anat.ui.services.prescription.details;

import app.core.CommonUtilsKt;
import app.core.ComponentManager;
import app.core.FragmentComponentContext;
import app.core.PrescriptionDetailsFragment_GeneratedInjector;
import app.core.ValueProvider;
import app.core.ViewBinding;
import app.core.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fenrazo.anat.common.base.fragment.BaseViewModelFragmentWithBinding;

/**
 * Injection base for PrescriptionDetailsFragment. inject() casts this to that class, so no other
 * subclass can use it.
 */
public abstract class Hilt_PrescriptionDetailsFragment<BINDING extends ViewBinding> extends BaseViewModelFragmentWithBinding<BINDING> implements ValueProvider {
    public ContextWrapper contextWrapper;

    public boolean injected = false;

    public final Object componentLock = new Object();

    public volatile ComponentManager componentManager;

    /**
     * Double-checked lazy creation. The volatile field lets other threads see a fully built
     * manager, and componentLock ensures only one ComponentManager is ever made.
     */
    @Override
    public final Object get() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.getComponent();
    }

    @Override
    public Context getContext() {
        // Null until inject() has run from onAttach, even though the base context exists.
        return this.contextWrapper;
    }

    public final void inject() {
        // The wrapper is built once per instance, and injected blocks a second injection into the
        // same fields.
        if (this.contextWrapper == null) {
            Context baseContext = super.getContext();
            this.contextWrapper = new FragmentComponentContext(baseContext, this);
            if (!this.injected) {
                this.injected = true;
                ((PrescriptionDetailsFragment_GeneratedInjector) get()).injectPrescriptionDetailsFragment((PrescriptionDetailsFragment) this);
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
        // Wraps the inflater's context so views inflated by this fragment see the fragment's
        // component.
        return LayoutInflater.from(new FragmentComponentContext(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach must be to the same activity as the existing wrapper. A different
        // activity fails checkState.
        CommonUtilsKt.Ext.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CommonUtilsKt.Ext.getFragmentFactory(this);
    }
}
