package com.fenrazo.anat.ui.services.prescription.patient.search;

import app.core.CommonUtils;
import app.core.ComponentManager;
import app.core.FragmentContextWrapper;
import app.core.SearchPatientFragment_GeneratedInjector;
import app.core.ValueProvider;
import app.core.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fenrazo.anat.common.base.fragment.BaseViewModelFragment;

/**
 * Builds this fragment's component and injects it on attach. The cast in inject() means only
 * SearchPatientFragment can extend this class.
 */
public abstract class Hilt_SearchPatientFragment extends BaseViewModelFragment implements ValueProvider {
  public ContextWrapper componentContext;

  public boolean injected = false;

  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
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
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  // Wraps the host context once and injects the fragment on first attach
  public final void inject() {
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      // The flag is never reset, so a later call cannot inject a second time.
      if (!injected) {
        injected = true;
        ((SearchPatientFragment_GeneratedInjector) generatedComponent()).injectSearchPatientFragment((SearchPatientFragment) this);
      }
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Reattaching to a different activity fails here, because the wrapper still points at the
    // first one.
    CommonUtils.Companion.checkState(componentContext == null || app.core.ComponentManager.unwrapActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater gives views inflated by this fragment the fragment-scoped context.
    return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return CommonUtils.Companion.getViewModelFactory(this);
  }
}
