package com.fenrazo.anat.common.base.fragment;

import app.core.as1;
import app.core.jt1;
import app.core.yu1;

public final class BaseFragment_MembersInjector implements jt1<BaseFragment> {
  private final yu1<as1> progressBarProvider;

  public BaseFragment_MembersInjector(yu1<as1> progressBarProvider) {
    this.progressBarProvider = progressBarProvider;
  }

  public static jt1<BaseFragment> create(
      yu1<as1> progressBarProvider) {
    return new BaseFragment_MembersInjector(progressBarProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Takes a new value from the holder on every injection.
    injectProgressBar(instance, progressBarProvider.get());
  }

  /**
   * Assigns the field directly, so progressBar must not be private in BaseFragment.
   */
  public static void injectProgressBar(BaseFragment instance, as1 progressBar) {
    instance.progressBar = progressBar;
  }
}
