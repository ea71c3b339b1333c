package com.fenrazo.anat.ui.services.prescription.license;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.core.cu1;
import app.core.de;
import app.core.pj;
import app.core.yt1;
import app.core.zt1;

import app.core.CommonUtilsKt;
import app.core.LicenseExpirationGeneratedInjector;

import com.fenrazo.anat.common.base.fragment.BaseViewModelFragmentWithBinding;

public abstract class Hilt_LicenseExpirationFragment<BINDING extends pj> extends BaseViewModelFragmentWithBinding<BINDING> implements cu1 {
    /**
     * Volatile so the unlocked null test in b() sees a fully built manager that another thread
     * created.
     */
    public volatile yt1 componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper hiltContext;

    public boolean injected = false;

    /**
     * Creates the component manager at most once; the lock is taken only while it is still null.
     */
    @Override
    public final Object b() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new yt1(this);
                }
            }
        }
        return componentManager.b();
    }

    /**
     * @return The factory that will be used to create ViewModels via
     * defaultViewModelProviderFactory.
     */
    @Override
    public de.b getDefaultViewModelProviderFactory() {
        return CommonUtilsKt.Companion.getFragmentComponent(this);
    }

    @Override
    public Context getContext() {
        // Null until injectIfNeeded has run from onAttach; after that, the wrapped context.
        return hiltContext;
    }

    public final void injectIfNeeded() {
        // The wrapper is built only while hiltContext is null, and the injected flag keeps
        // injection to a single call.
        if (hiltContext == null) {
            Context context = super.getContext();
            hiltContext = new zt1(context, this);
            if (!injected) {
                injected = true;
                ((LicenseExpirationGeneratedInjector) b()).injectInto((LicenseExpirationFragment) this);
            }
        }
    }

    // Make sure fragment has a context before injecting it.
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new zt1(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach must come from the activity the wrapper was built on; any other activity
        // fails this check.
        CommonUtilsKt.Companion.checkState(hiltContext == null || yt1.c(hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
