/*
 * Connects SearchPatientFragment to Hilt: on attach it wraps the host context, builds the fragment
 * component lazily and injects the fragment once. Both getContext and layout inflation hand out
 * the wrapped context. View models come from Hilt's fragment factory, which
 * SearchPatientFragment's view model lazy falls back on because it passes no factory of its own.
 */
package com.fenrazo.anat.ui.services.prescription.patient.search;

import androidx.lifecycle.ViewModelProvider;
import app.core.SearchPatientFragment_GeneratedInjector;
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

public abstract class Hilt_SearchPatientFragment extends BaseViewModelFragment implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  public boolean injected = false;

  /**
   * Double-checked locking: volatile lets the unlocked read see a fully built manager, and the
   * lock stops two threads from creating two managers.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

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

  @Override
  public Context getContext() {
    // Returns null until inject has run in onAttach, because componentContext is set only there.
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  // Wraps the host context once and injects the fragment on first attach
  public final void inject() {
    // componentContext is never reset, so the wrap and the injection happen once per instance,
    // even if the fragment is attached again.
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      if (!injected) {
        injected = true;
        ((SearchPatientFragment_GeneratedInjector) generatedComponent()).injectSearchPatientFragment((SearchPatientFragment) this);
      }
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Once a wrapper exists, a new activity must be the one behind it; otherwise checkState
    // throws.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater puts views inflated for this fragment on the Hilt-aware context.
    return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }
}
