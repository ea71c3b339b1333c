package com.fenrazo.anat.ui.serology;

import app.core.CommonUtils;
import app.core.ComponentManager;
import app.core.FragmentContextWrapper;
import app.core.GeneratedComponentManager;
import app.core.SerologyTestComponent;
import app.core.ViewBinding;
import app.core.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fenrazo.anat.common.base.fragment.BaseViewModelFragmentWithBinding;

/**
 * Base for SerologyTestFragment. It creates the component on demand and injects the fragment once,
 * on first attach.
 */
public abstract class Hilt_SerologyTestFragment<BINDING extends ViewBinding> extends BaseViewModelFragmentWithBinding<BINDING> implements GeneratedComponentManager {
  public ContextWrapper componentContext;

  public boolean injected = false;

  public volatile ComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Double-checked locking. The volatile read skips the lock once the manager exists, and the
    // inner check stops two threads from each creating a ComponentManager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Returns null until injectIfNecessary has run, because componentContext is only set there.
   */
  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return CommonUtils.Ext.getFragmentComponent(this);
  }

  /**
   * A non-null componentContext marks the fragment as already attached, so a repeated attach
   * neither rewraps the context nor injects again.
   */
  public final void injectIfNecessary() {
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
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

  /**
   * Wraps the inflater so views inflated for this fragment get the fragment's wrapper context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A repeated attach must come from the same activity as the first one. Any other activity is
    // rejected with this message.
    CommonUtils.Ext.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
  }
}
