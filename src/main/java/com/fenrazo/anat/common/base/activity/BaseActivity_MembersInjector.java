/*
 * Injects a ProgressOverlay into a BaseActivity's progressBar field for Dagger. injectMembers
 * pulls one overlay from the provider and passes it to the static injectProgressBar, which can
 * also be called directly with an overlay already in hand.
 */
package com.fenrazo.anat.common.base.activity;

import app.core.ProgressOverlay;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<ProgressOverlay> progressBarProvider;

  public BaseActivity_MembersInjector(Provider<ProgressOverlay> progressBarProvider) {
    this.progressBarProvider = progressBarProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<ProgressOverlay> progressBarProvider) {
    return new BaseActivity_MembersInjector(progressBarProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectProgressBar(instance, progressBarProvider.get());
  }

  public static void injectProgressBar(BaseActivity instance, ProgressOverlay progressBar) {
    // Assigns the field directly, so progressBar cannot be private in BaseActivity.
    instance.progressBar = progressBar;
  }
}
