/*
 * Application subclass that publishes itself statically in onCreate, then runs AppInitializer.
 */
package com.fenrazo.anat;

import app.core.BaseApplication;
import app.core.LocaleHelper;
import app.core.AppInitializer;

import android.content.Context;

public final class MyApp extends BaseApplication {
  public static MyApp instance;

  public static final Context getContext() {
    return LocaleHelper.wrapContext(instance.getApplicationContext());
  }

  public static final MyApp getInstance() {
    return instance;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Set before init, so init code can use getInstance. Calling getContext before this throws
    // NullPointerException.
    instance = this;
    AppInitializer.init(this);
  }
}
