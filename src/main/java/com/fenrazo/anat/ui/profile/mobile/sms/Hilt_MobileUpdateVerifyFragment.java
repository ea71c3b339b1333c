/*
 * Hilt injection base for the mobile-number verification fragment. It follows the same attach-time
 * flow as the membership base. The first attach builds a FragmentContextWrapper around the host
 * context and injects MobileUpdateVerifyFragment through its entry point, using a component that
 * is created once behind a lock. getContext returns that wrapper. The default view model factory
 * is Hilt's, which MobileUpdateVerifyFragment relies on when it builds its view model lazily.
 */
package com.fenrazo.anat.ui.profile.mobile.sms;

import app.core.MobileUpdateVerifyFragmentEntryPoint;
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

public abstract class Hilt_MobileUpdateVerifyFragment extends BaseViewModelFragment implements GeneratedComponentManager<Object> {
    /**
     * Set on the first attach and then kept. getContext hands out this wrapper instead of the raw
     * host context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Guards the entry-point injection so it runs only once for each instance.
     */
    public boolean injected = false;
    public final java.lang.Object componentManagerLock = new java.lang.Object();
    public volatile FragmentComponentManager componentManager;

    @java.lang.Override
    public final java.lang.Object generatedComponent() {
        // Double-checked locking, with a volatile field and a lock, so that only one
        // FragmentComponentManager is created.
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
        // Safe to repeat, because inject() skips all work once the wrapper exists.
        inject();
    }

    @java.lang.Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the Hilt fragment context instead of the plain
        // host context.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @java.lang.Override
    public void onAttach(@org.jetbrains.annotations.NotNull
    Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Rejects re-attachment to a different activity. If the wrapper already exists, its
        // activity must be the one passed in, or IllegalStateException is thrown.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    public final void inject() {
        if (contextWrapper == null) {
            // Reads the base context through super, since the overridden getContext would return
            // the not-yet-built wrapper.
            Context context = super.getContext();
            contextWrapper = new FragmentContextWrapper(context, this);
            // Calls injectMobileUpdateVerifyFragment, which needs this instance to be a
            // MobileUpdateVerifyFragment for the cast to work.
            if (!injected) {
                injected = true;
                ((MobileUpdateVerifyFragmentEntryPoint) generatedComponent()).injectMobileUpdateVerifyFragment((MobileUpdateVerifyFragment) this);
            }
        }
    }

    @java.lang.Override
    public Context getContext() {
        // Null until inject() has run on attach.
        return contextWrapper;
    }

    @java.lang.Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns the Hilt factory. Without it, view models requested through the default factory
        // would not get injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    public Hilt_MobileUpdateVerifyFragment() {
        super();
    }
}
