/*
 * Base class that gives LoginFragment Hilt field injection when it attaches, and routes its
 * context, layout inflater and default view-model factory through Hilt. Both onAttach overloads
 * call inject. inject wraps the host context in a FragmentContextWrapper once, and injects once
 * through the lazily built component. After that, getContext and onGetLayoutInflater hand out that
 * wrapper.
 */
package com.fenrazo.anat.ui.identity.login;

import app.core.LoginFragment_GeneratedInjector;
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

public abstract class Hilt_LoginFragment extends BaseViewModelFragment implements GeneratedComponentManager<Object> {
  /**
   * Created on the first generatedComponent call with double-checked locking; volatile, so a
   * thread reading outside the lock sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  // Generated Component  
  @Override
  public final Object generatedComponent() {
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
    // A non-null wrapper means an earlier attach already ran, so later attaches keep the first
    // wrapper. The injected flag separately stops the fragment being injected twice.
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(),this);
      if (!injected) {
        injected = true;
        ((LoginFragment_GeneratedInjector) generatedComponent()).injectLoginFragment(((LoginFragment) this));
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
    // If a wrapper remains from an earlier attach, its activity must be the one attaching now.
    // Otherwise checkState fails instead of keeping a context tied to a different activity.
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == componentActivity,"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
  }

  public boolean injected = false;
}
