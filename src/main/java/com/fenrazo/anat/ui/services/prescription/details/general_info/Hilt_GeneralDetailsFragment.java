package com.fenrazo.anat.ui.services.prescription.details.general_info;

import app.core.CommonUtilsKt;
import app.core.ComponentManager;
import app.core.FragmentContextWrapper;
import app.core.GeneralDetailsFragmentInjector;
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
 * Base that builds the dependency component and injects GeneralDetailsFragment once it is attached
 * to a context.
 */
public abstract class Hilt_GeneralDetailsFragment<BINDING extends ViewBinding> extends BaseViewModelFragmentWithBinding<BINDING> implements ValueProvider {
    public ContextWrapper componentContext;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object getComponent() {
        // Checked twice around the lock. volatile publishes the built manager safely, so
        // concurrent callers share one ComponentManager.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }

        return this.componentManager.getComponent();
    }

    @Override
    public Context getContext() {
        // Returns the fragment-bound wrapper, which stays null until the first attach.
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CommonUtilsKt.getFragmentFactory(this);
    }

    public final void inject() {
        // Runs only on the first attach. The injected flag stops injectFragment from running twice
        // for this instance.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new FragmentContextWrapper(context, this);
            if (!this.injected) {
                this.injected = true;
                ((GeneralDetailsFragmentInjector) this.getComponent()).injectFragment((GeneralDetailsFragment) this);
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
        // Inflation goes through the fragment-bound wrapper, so inflated views see that context.
        inflater = LayoutInflater.from(new FragmentContextWrapper(inflater, this));
        return inflater;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Passes on the first attach, when no wrapper exists. A later attach to a different
        // activity fails.
        CommonUtilsKt.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.inject();
    }
}
