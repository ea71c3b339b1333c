/*
 * Injects DrugSearchFragment on attach and supplies its context, inflater and view model factory.
 * inject runs from both onAttach overloads but acts only while injectedContext is null: it wraps
 * the host context, then has the component from generatedComponent inject the subclass. After that
 * getContext returns the wrapper; before attach it returns null.
 * getDefaultViewModelProviderFactory hands back Hilt's fragment factory, so view models requested
 * through this fragment are built from the graph.
 */
package com.fenrazo.anat.ui.services.prescription.drugs.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.core.FragmentComponentBase;
import com.fenrazo.anat.common.base.fragment.BaseViewModelFragmentWithBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for DrugSearchFragment, as Hilt generates it for an @AndroidEntryPoint fragment: the fragment's
 * component injects it on attach, and its view models come from the graph's Hilt factory.
 */
public abstract class Hilt_DrugSearchFragment<BINDING extends ViewBinding> extends BaseViewModelFragmentWithBinding<BINDING> implements GeneratedComponentManager<Object> {

    public ContextWrapper injectedContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Built on first use under the lock; once the volatile field is set, later calls skip
        // locking.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        return injectedContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    public final void inject() {
        if (injectedContext == null) {
            injectedContext = new FragmentContextWrapper(super.getContext(), this);
            if (!injected) {
                injected = true;
                ((FragmentComponentBase) generatedComponent()).injectDrugSearchFragment((DrugSearchFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Each call wraps the inflater in a new FragmentContextWrapper tied to this fragment, so
        // views inflated through it can reach the fragment's component.
        return LayoutInflater.from(new FragmentContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach passes only if the activity behind the existing wrapper is the one now
        // attaching. A different activity makes checkState throw with the message below, before
        // inject could run again.
        Preconditions.checkState(injectedContext == null || FragmentComponentManager.findActivity(injectedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }
}
