/*
 * Adds dependency injection to SplashActivity. The component manager is created on the first call
 * to generatedComponent(). onCreate uses it to inject the activity once, before the parent
 * onCreate runs. View models are built through the activity-scoped factory from
 * DefaultViewModelFactories.
 */
package com.fenrazo.anat.ui.startup;

import androidx.lifecycle.ViewModelProvider;
import app.core.ActivityComponentBase;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.os.Bundle;

import com.fenrazo.anat.common.base.activity.BaseActivity;

public abstract class Hilt_SplashActivity extends BaseActivity implements GeneratedComponentManager<Object> {

  public volatile ActivityComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  /**
   * Set before injecting, so a second onCreate on the same instance does not inject again.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field and the lock make sure only one ActivityComponentManager
    // is ever created, even if generatedComponent() races.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // SplashActivity's ViewModelLazy reaches this through DefaultFactoryProvider, so
    // SplashViewModel is built by this factory.
    return DefaultViewModelFactories.getActivityFactory(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so injected fields are already set when the parent
    // onCreate and the subclass code after it run.
    if (injected == false) {
      injected = true;
      ((ActivityComponentBase) generatedComponent()).injectSplashActivity((SplashActivity) this);
    }
    super.onCreate(savedInstanceState);
  }
}
