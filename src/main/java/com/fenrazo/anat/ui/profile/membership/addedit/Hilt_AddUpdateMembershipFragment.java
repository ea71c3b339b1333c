/*
 * Base class that sets up dependency injection for the add/update membership fragment through
 * Hilt. When the fragment attaches, inject() wraps the host context once and asks the lazily
 * created component to inject the concrete subclass. Later calls to inject() do nothing because
 * the wrapper already exists. getContext and layout inflation both return the Hilt context
 * wrapper, so inflated views and anything that asks the fragment for a context see the same
 * injected scope.
 */
package com.fenrazo.anat.ui.profile.membership.addedit;

import app.core.AddUpdateMembershipFragmentEntryPoint;
import androidx.lifecycle.ViewModelProvider;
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

import com.fenrazo.anat.common.base.fragment.BaseViewModelFragment;

public abstract class Hilt_AddUpdateMembershipFragment extends BaseViewModelFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach. Once set it is never cleared here, and getContext returns it.
     */
    public ContextWrapper contextWrapper;
    /**
     * Makes sure the member injection runs at most once per fragment instance.
     */
    public boolean injected = false;
    public final java.lang.Object componentManagerLock = new java.lang.Object();
    public volatile FragmentComponentManager componentManager;

    @java.lang.Override
    public final java.lang.Object generatedComponent() {
        // Double-checked locking, with a volatile field and a lock, so that only one
        // FragmentComponentManager is ever created, even if several threads call this at once.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @java.lang.Override
    public void onAttach(@org.jetbrains.annotations.NotNull
    Context context) {
        super.onAttach(context);
        // inject() returns early once contextWrapper is set, so calling it from both onAttach
        // overloads does the setup only once.
        inject();
    }

    @java.lang.Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's context so views inflated for this fragment are given the
        // fragment's Hilt context.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @java.lang.Override
    public void onAttach(@org.jetbrains.annotations.NotNull
    Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // On a repeat attach, the stored wrapper must belong to the same activity. A different
        // activity makes checkState throw IllegalStateException with the message shown.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    public final void inject() {
        if (contextWrapper == null) {
            // Uses the superclass context, because this class's getContext override returns the
            // wrapper, which is still null at this point.
            Context context = super.getContext();
            contextWrapper = new FragmentContextWrapper(context, this);
            // The cast to AddUpdateMembershipFragment works only when this object is that
            // subclass. The entry point then fills its injected members.
            if (!injected) {
                injected = true;
                ((AddUpdateMembershipFragmentEntryPoint) generatedComponent()).injectAddUpdateMembershipFragment((AddUpdateMembershipFragment) this);
            }
        }
    }

    @java.lang.Override
    public Context getContext() {
        // Returns null before the first attach, because the wrapper has not been built yet.
        return contextWrapper;
    }

    @java.lang.Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory lets view models obtained with the default factory receive injected
        // constructor arguments.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    public Hilt_AddUpdateMembershipFragment() {
        super();
    }
}
