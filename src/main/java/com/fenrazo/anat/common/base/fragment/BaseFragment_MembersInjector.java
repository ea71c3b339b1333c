/*
 * Injects a ProgressOverlay into a BaseFragment's progressBar field for Dagger. injectMembers
 * pulls one overlay from the provider and passes it to the static injectProgressBar, which can
 * also be called directly with an overlay already in hand.
 */
package com.fenrazo.anat.common.base.fragment;

import app.core.ProgressOverlay;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<ProgressOverlay> progressBarProvider;

  public BaseFragment_MembersInjector(Provider<ProgressOverlay> progressBarProvider) {
    this.progressBarProvider = progressBarProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<ProgressOverlay> progressBarProvider) {
    return new BaseFragment_MembersInjector(progressBarProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectProgressBar(instance, progressBarProvider.get());
  }

  public static void injectProgressBar(BaseFragment instance, ProgressOverlay progressBar) {
    // Assigns the field directly, so progressBar cannot be private in BaseFragment.
    instance.progressBar = progressBar;
  }
}
