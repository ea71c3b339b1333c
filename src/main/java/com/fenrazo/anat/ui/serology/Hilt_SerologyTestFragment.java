/*
 * Base class that wires Hilt injection into SerologyTestFragment. On attach it wraps the host
 * context in a FragmentContextWrapper, returns that wrapper from getContext, and injects the
 * fragment once through SerologyTestComponent. The component comes from a FragmentComponentManager
 * that is created on first use. Layout inflaters are wrapped the same way, and view models default
 * to Hilt's fragment factory.
 */
package com.fenrazo.anat.ui.serology;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import app.core.SerologyTestComponent;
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

public abstract class Hilt_SerologyTestFragment<BINDING extends ViewBinding> extends BaseViewModelFragmentWithBinding<BINDING> implements GeneratedComponentManager<Object> {
  /**
   * Null until injectIfNecessary runs on attach, so getContext returns null before the fragment is
   * attached.
   */
  public ContextWrapper componentContext;

  public boolean injected = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Double-checked locking. The volatile read skips the lock once the manager exists, and the
    // inner check stops two threads from each creating a FragmentComponentManager.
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
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // SerologyTestFragment's view model lazy passes no factory of its own, so it ends up with this
    // Hilt fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  public final void injectIfNecessary() {
    if (componentContext == null) {
      // Reads super.getContext() because this class's getContext returns componentContext, which
      // is still null at this point.
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      // The flag is set before the inject call, so injection runs at most once per instance; the
      // cast inside it holds only when the concrete class is SerologyTestFragment.
      if (!injected) {
        injected = true;
        ((SerologyTestComponent) generatedComponent()).injectSerologyTestFragment((SerologyTestFragment) this);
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
    // Wrapping the inflater gives every view inflated for this fragment the fragment's Hilt
    // context.
    return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // On the first attach the wrapper is still null and the check passes; a later attach whose
    // activity differs from the one behind the existing wrapper makes checkState fail.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
  }
}
