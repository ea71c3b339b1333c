/*
 * Attaches Hilt to the order-sentence create fragment. The first attach wraps the host context
 * with a FragmentContextWrapper bound to this fragment and hands the fragment to the component's
 * attach method, once. The component comes from a FragmentComponentManager that is created lazily
 * under a lock. getContext, the layout inflater and the default ViewModel factory all route
 * through Hilt, and none of it is usable before onAttach.
 */
package com.fenrazo.anat.ui.services.prescription.ordersentence.addedit;

import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import androidx.viewbinding.ViewBinding;
import app.core.CreateOrderSentenceBinder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fenrazo.anat.common.base.fragment.BaseViewModelFragmentWithBinding;

public abstract class Hilt_CreateOrderSentenceFragment<BINDING extends ViewBinding> extends BaseViewModelFragmentWithBinding<BINDING> implements GeneratedComponentManager<Object> {

    public ContextWrapper injectedContext;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the component call, so member injection is never repeated for this instance.
     */
    public boolean injected = false;

    // Lazily creates the component manager (double-checked locking).
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null before the first attach, since only inject assigns it.
        return this.injectedContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    // Wraps the context once and runs member injection the first time.
    public final void inject() {
        if (this.injectedContext == null) {
            // Must use the framework's context; this class's getContext would return the
            // still-null field.
            final Context context = super.getContext();
            this.injectedContext = new FragmentContextWrapper(context, this);
            if (!this.injected) {
                // Throws ClassCastException unless the component implements
                // CreateOrderSentenceBinder and this instance is a CreateOrderSentenceFragment.
                this.injected = true;
                ((CreateOrderSentenceBinder) this.generatedComponent()).attach((CreateOrderSentenceFragment) this);
            }
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Runs after super, so super.getContext already holds the host when inject reads it.
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper injectedContext = this.injectedContext;
        // A prior attach to a different activity makes checkState throw IllegalStateException; a
        // first attach passes because the field is null.
        Preconditions.checkState(injectedContext == null || FragmentComponentManager.findActivity(injectedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.inject();
    }
}
