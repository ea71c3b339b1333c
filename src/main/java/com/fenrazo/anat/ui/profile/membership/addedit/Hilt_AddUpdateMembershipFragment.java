package com.fenrazo.anat.ui.profile.membership.addedit;

import core.AddUpdateMembershipFragmentEntryPoint;
import core.CommonUtils;
import core.ComponentManager;
import core.FragmentBoundContext;
import core.ModelProvider;
import app.core.ValueProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fenrazo.anat.common.base.fragment.BaseViewModelFragment;

/**
 * Hilt base class for the membership fragment. It sets up the injection component and wraps the
 * fragment's context.
 */
public abstract class Hilt_AddUpdateMembershipFragment extends BaseViewModelFragment implements ValueProvider {
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public final java.lang.Object componentManagerLock = new java.lang.Object();
    public volatile ComponentManager componentManager;

    @java.lang.Override
    public final java.lang.Object getValue() {
        // Double-checked locking, with a volatile field and a lock, so that only one
        // ComponentManager is ever created, even if several threads call this at once.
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
        // Both onAttach overloads call inject(). The checks inside it make every call after the
        // first do nothing.
        inject();
    }

    @java.lang.Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get the fragment-bound context instead of the plain
        // activity context.
        return LayoutInflater.from(new FragmentBoundContext(inflater, this));
    }

    @java.lang.Override
    public void onAttach(@org.jetbrains.annotations.NotNull
    Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Fails if the fragment was wrapped for one activity and is now being attached to another.
        // A fragment retained across activities would otherwise keep a stale wrapper.
        CommonUtils.CommonUtilsKt.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    public final void inject() {
        // The wrapper is built only once. Injection is guarded a second time by the injected flag,
        // so it also runs at most once.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new FragmentBoundContext(context, this);
            if (!injected) {
                injected = true;
                ((AddUpdateMembershipFragmentEntryPoint) getValue()).injectAddUpdateMembershipFragment((AddUpdateMembershipFragment) this);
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

    public Hilt_AddUpdateMembershipFragment() {
        super();
    }
}
