/*
 * Hilt injection base for VerifyPhoneFragment. On attach it wraps the host context in a
 * FragmentContextWrapper and injects the fragment once through
 * VerifyPhoneFragment_GeneratedInjector, taken from a lazily created component. Afterwards it
 * serves that wrapper from getContext, wraps layout inflaters the same way and supplies Hilt's
 * default view-model factory. getContext returns null until the first attach.
 */
package com.fenrazo.anat.ui.identity.login;

import app.core.VerifyPhoneFragment_GeneratedInjector;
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

public abstract class Hilt_VerifyPhoneFragment extends BaseViewModelFragment implements GeneratedComponentManager<Object> {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  // Generated Component  
  @Override
  public final Object generatedComponent() {
    // Double-checked locking on componentLock. The unlocked read skips the lock once the volatile
    // manager is set, and the locked re-check stops two threads from creating two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }


  public ContextWrapper componentContext;

  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  public final void inject() {
    // The body runs once per instance, and the cast in the injection call fails unless this object
    // is a VerifyPhoneFragment.
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(),this);
      if (!injected) {
        injected = true;
        ((VerifyPhoneFragment_GeneratedInjector) generatedComponent()).injectVerifyPhoneFragment(((VerifyPhoneFragment) this));
      }
    }
  }

  @Override
  public void onAttach(Context componentContext) {
    super.onAttach(componentContext);
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle componentSavedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(componentSavedInstanceState);
    return LayoutInflater.from(new FragmentContextWrapper(layoutInflater,this));
  }

  @Override
  public void onAttach(Activity componentActivity) {
    super.onAttach(componentActivity);
    ContextWrapper wrapperContext = this.componentContext;
    // Guards against a reattach to another activity. The wrapper from the first attach is kept for
    // good, so a differing activity makes checkState fail.
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == componentActivity,"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
  }

  public boolean injected = false;
}
