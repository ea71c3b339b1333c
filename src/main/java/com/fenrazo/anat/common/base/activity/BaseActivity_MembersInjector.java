package com.fenrazo.anat.common.base.activity;

import app.core.as1;
import app.core.jt1;
import app.core.yu1;

public final class BaseActivity_MembersInjector implements jt1<BaseActivity> {
  private final yu1<as1> progressBarProvider;

  public BaseActivity_MembersInjector(yu1<as1> progressBarProvider) {
    this.progressBarProvider = progressBarProvider;
  }

  public static jt1<BaseActivity> create(
      yu1<as1> progressBarProvider) {
    return new BaseActivity_MembersInjector(progressBarProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Takes a new value from the holder on every injection.
    injectProgressBar(instance, progressBarProvider.get());
  }

  /**
   * Assigns the field directly, so progressBar must not be private in BaseActivity.
   */
  public static void injectProgressBar(BaseActivity instance, as1 progressBar) {
    instance.progressBar = progressBar;
  }
}
