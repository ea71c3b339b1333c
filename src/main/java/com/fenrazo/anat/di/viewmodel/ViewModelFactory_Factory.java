/*
 * Supplies ViewModelFactory instances on demand. Each get() reads the current class-to-provider
 * map from the injected provider and builds a new factory around it, while newInstance builds one
 * directly from a map.
 */
package com.fenrazo.anat.di.viewmodel;

import androidx.lifecycle.ViewModel;
import javax.inject.Provider;

import java.util.Map;

public final class ViewModelFactory_Factory implements Provider<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public ViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  public static ViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new ViewModelFactory_Factory(creatorsProvider);
  }

  public static ViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new ViewModelFactory(creators);
  }

  @Override
  public ViewModelFactory get() {
    // The map is fetched on every call rather than cached, so each factory sees whatever the
    // provider returns at that moment.
    return newInstance(creatorsProvider.get());
  }
}
