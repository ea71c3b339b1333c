/*
 * Creates MainActivity's Hilt component on first use and injects the activity once, before the
 * base onCreate runs. generatedComponent builds the ActivityComponentManager under a lock. inject
 * casts the component to ActivityComponentBase, and view models are routed through Hilt's activity
 * factory.
 */
package com.fenrazo.anat.ui.main;

import androidx.lifecycle.ViewModelProvider;
import app.core.ActivityComponentBase;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.os.Bundle;

import com.fenrazo.anat.common.base.activity.BaseActivity;

public abstract class Hilt_MainActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Volatile field plus a recheck under the lock means at most one manager is ever created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  private void inject() {
    // The flag makes a repeated inject call on the same instance a no-op.
    if (!injected) {
      injected = true;
      ((ActivityComponentBase) generatedComponent()).injectMainActivity((MainActivity) this);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection comes first so injected members are already set when base-class onCreate code
    // runs.
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
