package com.fenrazo.anat.ui.menu;

import core.CommonUtils;
import core.FragmentComponentHolder;
import core.FragmentContextWrapper;
import core.MenuFragmentEntryPoint;
import app.core.ValueProvider;
import core.ViewModelSupport;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fenrazo.anat.common.base.fragment.BaseViewModelFragment;

/**
 * Fragment base that creates its component on first use and injects MenuFragment once, on its
 * first attach.
 */
public abstract class Hilt_MenuFragment extends BaseViewModelFragment implements ValueProvider {
  public ContextWrapper componentContext;

  public volatile FragmentComponentHolder componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object component() {
    // Double-checked creation: componentManager is volatile, so a thread that skips the lock still
    // sees a fully built holder, and only one holder is ever made.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentHolder(this);
        }
      }
    }
    return componentManager.component();
  }

  @Override
  public Context getContext() {
    return componentContext;
  }

  /**
   * Only the first call wraps the context and injects. Both onAttach overloads call this, so the
   * second call does nothing.
   */
  public final void injectIfNeeded() {
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      if (!injected) {
        injected = true;
        ((MenuFragmentEntryPoint) component()).inject((MenuFragment) this);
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
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new FragmentContextWrapper(original, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Fails if the fragment is attached again to an activity other than the one its existing
    // wrapper was built on.
    CommonUtils.CommonUtilsKt.checkState(wrappedContext == null || FragmentComponentHolder.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

  @Override
  public ViewModelSupport.Factory getDefaultViewModelProviderFactory() {
    return CommonUtils.CommonUtilsKt.getFragmentComponent(this);
  }
}
