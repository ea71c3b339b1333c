/*
 * Dagger provider for ExcludeNullTypeAdapterFactory: create returns one shared provider held by
 * InstanceHolder, while each get call constructs a new adapter factory.
 */
package com.fenrazo.anat.common.gson;

import javax.inject.Provider;

public final class ExcludeNullTypeAdapterFactory_Factory implements Provider<ExcludeNullTypeAdapterFactory> {
  @Override
  public ExcludeNullTypeAdapterFactory get() {
    return newInstance();
  }

  public static ExcludeNullTypeAdapterFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExcludeNullTypeAdapterFactory newInstance() {
    return new ExcludeNullTypeAdapterFactory();
  }

  /**
   * Nested holder class, so the shared provider is built only when create first reads INSTANCE.
   */
  public static final class InstanceHolder {
    private static final ExcludeNullTypeAdapterFactory_Factory INSTANCE = new ExcludeNullTypeAdapterFactory_Factory();

    private InstanceHolder() {}
  }
}
