package com.fenrazo.anat.di.viewmodel;

import app.core.be;
import app.core.yu1;

import java.util.Map;

public final class ViewModelFactory_Factory implements yu1<ViewModelFactory> {
  private final yu1<Map<Class<? extends be>, yu1<be>>> creatorsProvider;

  public ViewModelFactory_Factory(
      yu1<Map<Class<? extends be>, yu1<be>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  public static ViewModelFactory_Factory create(
      yu1<Map<Class<? extends be>, yu1<be>>> creatorsProvider) {
    return new ViewModelFactory_Factory(creatorsProvider);
  }

  /**
   * The map is passed as received; entries are keyed by view model class.
   */
  public static ViewModelFactory newInstance(
      Map<Class<? extends be>, yu1<be>> creators) {
    return new ViewModelFactory(creators);
  }

  /**
   * Each call fetches the creator map again and builds a new ViewModelFactory.
   */
  @Override
  public ViewModelFactory get() {
    return newInstance(creatorsProvider.get());
  }
}
