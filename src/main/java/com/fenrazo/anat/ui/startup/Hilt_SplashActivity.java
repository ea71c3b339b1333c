package com.fenrazo.anat.ui.startup;

import app.core.CommonUtils;
import app.core.ComponentManager;
import app.core.SplashActivityInjector;
import app.core.ValueProvider;
import app.core.ViewModelProvider;

import android.os.Bundle;

import com.fenrazo.anat.common.base.activity.BaseActivity;

/**
 * Base for SplashActivity that builds its component on first use and injects it once, before the
 * base-class onCreate runs.
 */
public abstract class Hilt_SplashActivity extends BaseActivity implements ValueProvider {

  public volatile ComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  @Override
  public final Object get() {
    // Double-checked locking: the volatile field and the lock make sure only one ComponentManager
    // is ever created, even if get() races.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.get();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return CommonUtils.Extensions.getActivityFactory(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection happens before super.onCreate, so injected members are already set while
    // BaseActivity does its setup.
    if (injected == false) {
      injected = true;
      ((SplashActivityInjector) get()).injectSplashActivity((SplashActivity) this);
    }
    super.onCreate(savedInstanceState);
  }
}
