package com.fenrazo.anat.ui.profile.mobile.sms;

import core.CommonUtils;
import core.ComponentManager;
import core.FragmentBoundContext;
import core.MobileUpdateVerifyFragmentEntryPoint;
import core.ModelProvider;
import app.core.ValueProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fenrazo.anat.common.base.fragment.BaseViewModelFragment;

/**
 * Hilt base class for the SMS verification fragment. It sets up the injection component and wraps
 * the fragment's context.
 */
public abstract class Hilt_MobileUpdateVerifyFragment extends BaseViewModelFragment implements ValueProvider {
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public final java.lang.Object componentManagerLock = new java.lang.Object();
    public volatile ComponentManager componentManager;

    @java.lang.Override
    public final java.lang.Object getValue() {
        // Double-checked locking, with a volatile field and a lock, so that only one
        // ComponentManager is created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.getValue();
    }

    @java.lang.Override
    public void onAttach(@org.jetbrains.annotations.NotNull
    Context context) {
        super.onAttach(context);
        // Both onAttach overloads call inject(). Calls after the first do nothing.
        inject();
    }

    @java.lang.Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get the fragment-bound context.
        return LayoutInflater.from(new FragmentBoundContext(inflater, this));
    }

    @java.lang.Override
    public void onAttach(@org.jetbrains.annotations.NotNull
    Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Fails if the fragment was wrapped for a different activity than the one it is now
        // attached to.
        CommonUtils.CommonUtilsKt.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    public final void inject() {
        // The wrapper and the injection are each set up at most once, guarded by the null check
        // and the injected flag.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new FragmentBoundContext(context, this);
            if (!injected) {
                injected = true;
                ((MobileUpdateVerifyFragmentEntryPoint) getValue()).injectMobileUpdateVerifyFragment((MobileUpdateVerifyFragment) this);
            }
        }
    }

    @java.lang.Override
    public Context getContext() {
        // Returns null until inject() has run during onAttach.
        return contextWrapper;
    }

    @java.lang.Override
    public ModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CommonUtils.CommonUtilsKt.defaultViewModelFactory(this);
    }

    public Hilt_MobileUpdateVerifyFragment() {
        super();
    }
}
