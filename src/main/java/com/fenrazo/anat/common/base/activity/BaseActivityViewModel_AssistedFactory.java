package com.fenrazo.anat.common.base.activity;

import app.core.qc;
import app.core.xd;
import app.core.yu1;

import com.fenrazo.anat.domain.identity.IdentityRepository;

public final class BaseActivityViewModel_AssistedFactory implements qc<BaseActivityViewModel> {
  private final yu1<IdentityRepository> identityRepository;

  public BaseActivityViewModel_AssistedFactory(yu1<IdentityRepository> identityRepository) {
    this.identityRepository = identityRepository;
  }

  @Override
  public BaseActivityViewModel create(xd handle) {
    // Fetches the repository anew on every create call; the handle argument is not used.
    return new BaseActivityViewModel(identityRepository.get());
  }
}
