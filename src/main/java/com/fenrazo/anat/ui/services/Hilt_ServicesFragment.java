/*
 * Base class that hooks Hilt into ServicesFragment. On attach it wraps the host context in a
 * FragmentContextWrapper, returns that wrapper from getContext, and injects the fragment once
 * through ServicesComponent. The component comes from a FragmentComponentManager built on first
 * demand. Inflaters get the same kind of wrapper, and the default view model factory is Hilt's
 * fragment factory.
 */
package com.fenrazo.anat.ui.services;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import app.core.ServicesComponent;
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

import com.fenrazo.anat.common.base.fragment.BaseViewModelFragmentWithBinding;

public abstract class Hilt_ServicesFragment<BINDING extends ViewBinding> extends BaseViewModelFragmentWithBinding<BINDING> implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  public boolean injected = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // The volatile field is checked before and after taking the lock, so at most one manager is
    // created and later calls skip the lock.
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
    // Null before the first attach, because only injectIfNecessary assigns it.
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  public final void injectIfNecessary() {
    if (componentContext == null) {
      // Uses the superclass context, because this class's getContext still returns null at this
      // point.
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      // injected is set before the call, so injection happens at most once; the cast assumes the
      // concrete class is ServicesFragment.
      if (!injected) {
        injected = true;
        ((ServicesComponent) generatedComponent()).injectServicesFragment((ServicesFragment) this);
      }
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // On the first attach the wrapper is null and the check passes; a later attach to a different
    // activity makes checkState fail.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
  }
}
