/*
 * Wires dependency injection into the fragment. On attach it wraps the host context, creates the
 * fragment's component once and injects ForgotPasswordVerifyPhoneFragment. It also supplies Hilt's
 * view model factory and a wrapped layout inflater. getContext returns the wrapper, so it is null
 * until attach has run.
 */
package com.fenrazo.anat.ui.identity.forgotpassword.verification;

import app.core.ForgotPasswordVerifyPhoneComponent;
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

public abstract class Hilt_ForgotPasswordVerifyPhoneFragment extends BaseViewModelFragment implements GeneratedComponentManager<Object> {
    /**
     * Created lazily under componentLock with double-checked locking. Being volatile makes the
     * fully built manager visible to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Ensures inject runs at most once per fragment instance.
     */
    public boolean injected = false;

    public ContextWrapper componentContext;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized(componentLock) {
                if(componentManager == null) {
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

    public final void injectIfNeeded() {
        if(componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            if(!injected) {
                injected = true;
                ((ForgotPasswordVerifyPhoneComponent) generatedComponent()).inject( ((ForgotPasswordVerifyPhoneFragment) this));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapper tied to this fragment, so they can reach the
        // fragment's component.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Context context = componentContext;
        // A second attach to a different activity fails this check. The first attach, with no
        // wrapper yet, always passes.
        boolean hasActivity = context == null || FragmentComponentManager.findActivity(context) == activity;
        Preconditions.checkState(hasActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Applies to view models requested with this fragment's default factory. The subclass's
        // lazy passes the activity's factory instead.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }
}
