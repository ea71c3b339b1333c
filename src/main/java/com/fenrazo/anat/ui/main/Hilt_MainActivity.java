package com.fenrazo.anat.ui.main;

import core.ActivityComponentHolder;
import core.CommonUtils;
import core.MainActivityEntryPoint;
import app.core.ValueProvider;
import core.ViewModelSupport;

import android.os.Bundle;

import com.fenrazo.anat.common.base.activity.BaseActivity;

/**
 * Activity base that injects MainActivity once, in onCreate.
 */
public abstract class Hilt_MainActivity extends BaseActivity implements ValueProvider {
  public volatile ActivityComponentHolder componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object component() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentHolder(this);
        }
      }
    }
    return componentManager.component();
  }

  private void inject() {
    if (!injected) {
      injected = true;
      ((MainActivityEntryPoint) component()).inject((MainActivity) this);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so injected members are already set when the base
    // class's onCreate runs. The flag limits injection to once per instance.
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public ViewModelSupport.Factory getDefaultViewModelProviderFactory() {
    return CommonUtils.CommonUtilsKt.activityComponentOf(this);
  }
}
