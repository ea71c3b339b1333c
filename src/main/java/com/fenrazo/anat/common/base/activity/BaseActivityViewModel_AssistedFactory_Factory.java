package com.fenrazo.anat.common.base.activity;

import app.core.yu1;

import com.fenrazo.anat.domain.identity.IdentityRepository;

public final class BaseActivityViewModel_AssistedFactory_Factory implements yu1<BaseActivityViewModel_AssistedFactory> {
  private final yu1<IdentityRepository> identityRepositoryProvider;

  public BaseActivityViewModel_AssistedFactory_Factory(
      yu1<IdentityRepository> identityRepositoryProvider) {
    this.identityRepositoryProvider = identityRepositoryProvider;
  }

  @Override
  public BaseActivityViewModel_AssistedFactory get() {
    // Each get builds a new factory that shares the same repository holder.
    return newInstance(identityRepositoryProvider);
  }

  public static BaseActivityViewModel_AssistedFactory_Factory create(
      yu1<IdentityRepository> identityRepositoryProvider) {
    return new BaseActivityViewModel_AssistedFactory_Factory(identityRepositoryProvider);
  }

  /**
   * Passes the holder, not its value, so the repository is fetched only inside create.
   */
  public static BaseActivityViewModel_AssistedFactory newInstance(
      yu1<IdentityRepository> identityRepositoryProvider) {
    return new BaseActivityViewModel_AssistedFactory(identityRepositoryProvider);
  }
}
