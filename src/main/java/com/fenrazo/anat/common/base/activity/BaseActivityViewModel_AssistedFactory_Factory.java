/*
 * Supplies BaseActivityViewModel_AssistedFactory objects to Dagger as a javax.inject Provider. The
 * IdentityRepository provider given at construction is handed on unresolved to each factory built,
 * so no repository is fetched until that factory's create runs.
 */
package com.fenrazo.anat.common.base.activity;

import javax.inject.Provider;

import com.fenrazo.anat.domain.identity.IdentityRepository;

public final class BaseActivityViewModel_AssistedFactory_Factory implements Provider<BaseActivityViewModel_AssistedFactory> {
  private final Provider<IdentityRepository> identityRepositoryProvider;

  public BaseActivityViewModel_AssistedFactory_Factory(
      Provider<IdentityRepository> identityRepositoryProvider) {
    this.identityRepositoryProvider = identityRepositoryProvider;
  }

  @Override
  public BaseActivityViewModel_AssistedFactory get() {
    // Each get call builds a new factory; none is cached here.
    return newInstance(identityRepositoryProvider);
  }

  public static BaseActivityViewModel_AssistedFactory_Factory create(
      Provider<IdentityRepository> identityRepositoryProvider) {
    return new BaseActivityViewModel_AssistedFactory_Factory(identityRepositoryProvider);
  }

  /**
   * Static route that needs no Provider instance; get delegates here with the stored provider.
   */
  public static BaseActivityViewModel_AssistedFactory newInstance(
      Provider<IdentityRepository> identityRepositoryProvider) {
    return new BaseActivityViewModel_AssistedFactory(identityRepositoryProvider);
  }
}
