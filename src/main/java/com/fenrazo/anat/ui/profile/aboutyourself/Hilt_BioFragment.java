/*
 * Gives BioFragment dependency injection. On attach it wraps the host context in a
 * FragmentContextWrapper and has the lazily built fragment component inject BioFragment once.
 * getContext returns that wrapper, layout inflation goes through a wrapper bound to this fragment,
 * and view models get Hilt's fragment factory by default.
 */
package com.fenrazo.anat.ui.profile.aboutyourself;

import androidx.lifecycle.ViewModelProvider;
import app.core.BioFragmentInjector;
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

public abstract class Hilt_BioFragment extends BaseViewModelFragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile, and written under componentManagerLock, so the double-checked creation in
   * generatedComponent publishes one fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public ContextWrapper contextWrapper;

  @Override
  public final Object generatedComponent() {
    // The second null check inside the lock stops two threads from each creating a manager.
    if(this.componentManager == null) {
      synchronized(this.componentManagerLock) {
        if(this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }

    return this.componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null until inject has run during onAttach.
    return this.contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  public final void inject() {
    // Only the first attach builds the wrapper and injects; later calls find contextWrapper set
    // and do nothing, and injected keeps injection to at most once.
    if(this.contextWrapper == null) {
      Context it = super.getContext();
      this.contextWrapper = new FragmentContextWrapper(it, this);
      if(!this.injected) {
        this.injected = true;
        ((BioFragmentInjector) this.generatedComponent()).injectBioFragment((BioFragment) this);
      }
    }

  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.contextWrapper;
    // Both onAttach variants call inject, and the second call is a no-op. This check throws if the
    // fragment is attached again to a different activity than the one its wrapper was built for.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.inject();
  }
}
