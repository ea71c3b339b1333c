/*
 * Adds Hilt field injection to the practitioner contact-us fragment, on top of
 * BaseViewModelFragment. A FragmentComponentManager is created lazily under componentLock. Each
 * onAttach overload calls inject(), which wraps the host context once and binds this instance
 * through ContactUsPractitionerFragmentInjector. getDefaultViewModelProviderFactory() is the
 * factory that ContactUsPractitionerFragment's viewModelLazy falls back to, since it passes no
 * factory of its own.
 */
package com.fenrazo.anat.ui.identity.contactus.practitioner;

import androidx.lifecycle.ViewModelProvider;
import app.core.ContactUsPractitionerFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;


import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fenrazo.anat.common.base.fragment.BaseViewModelFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ContactUsPractitionerFragment extends BaseViewModelFragment implements GeneratedComponentManager<Object> {
    /**
     * Null before the first inject(), so getContext() returns null until attach.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the unlocked read in generatedComponent() never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Ensures the binding call runs at most once for this instance.
     */
    public boolean injected = false;


    @Override
    public final Object generatedComponent() {
        // Outer check skips the lock once the manager exists; inner check keeps two racing threads
        // from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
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

    /**
     * Hilt's fragment factory builds view models with injected dependencies when no other factory
     * is given.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }


    // Wraps the host context once and injects this fragment on the first attach.
    public final void inject() {
        if (componentContext == null) {
            Context baseContext = super.getContext();
            componentContext = new FragmentContextWrapper(baseContext, this);
            if (!injected) {
                injected = true;
                ((ContactUsPractitionerFragmentInjector) generatedComponent()).bindContactUsPractitionerFragment((ContactUsPractitionerFragment) this);
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Comes after the base attach so inject() can read the host through super.getContext(); it
        // does nothing if the Activity overload already set componentContext.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so inflated views see the fragment-bound context.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = componentContext;
        // When a wrapper already exists, it must resolve to the activity now attaching; otherwise
        // the check fails with the message below.
        Preconditions.checkState(
                wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        inject();
    }
}
