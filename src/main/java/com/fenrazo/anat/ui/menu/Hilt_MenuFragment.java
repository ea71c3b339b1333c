/*
 * Links the menu fragment to its Hilt component and injects it once per instance. Both onAttach
 * overloads call super, then injectIfNeeded. It saves a FragmentContextWrapper of the host context
 * in componentContext and injects through the component that generatedComponent creates on demand.
 * getContext returns the wrapper (null before attach). Inflaters are wrapped likewise, and a
 * repeat attach to another activity fails a state check.
 */
package com.fenrazo.anat.ui.menu;

import androidx.lifecycle.ViewModelProvider;
import app.core.MenuFragmentEntryPoint;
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

public abstract class Hilt_MenuFragment extends BaseViewModelFragment implements GeneratedComponentManager<Object> {
  /**
   * Assigned once on the first attach; later attaches find it non-null and skip injection.
   */
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on a volatile field: one manager is created, and later calls read it
    // without locking.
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
    return componentContext;
  }

  public final void injectIfNeeded() {
    if (componentContext == null) {
      // Reads the host context via super, since this class's getContext still returns null here.
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      if (!injected) {
        injected = true;
        ((MenuFragmentEntryPoint) generatedComponent()).inject((MenuFragment) this);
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
    // Inflated views get the fragment's wrapper as their context.
    return LayoutInflater.from(new FragmentContextWrapper(original, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Fails with IllegalStateException when an existing wrapper belongs to a different activity
    // than the one now attaching.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }
}
