/*
 * Builds BaseActivityViewModel objects for Hilt's ViewModel creation, holding a Provider of
 * IdentityRepository rather than a repository itself.
 */
package com.fenrazo.anat.common.base.activity;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;

import com.fenrazo.anat.domain.identity.IdentityRepository;

public final class BaseActivityViewModel_AssistedFactory implements ViewModelAssistedFactory<BaseActivityViewModel> {
  private final Provider<IdentityRepository> identityRepository;

  public BaseActivityViewModel_AssistedFactory(Provider<IdentityRepository> identityRepository) {
    this.identityRepository = identityRepository;
  }

  @Override
  public BaseActivityViewModel create(SavedStateHandle handle) {
    // The provider is asked for a repository each time create runs, not once when this factory is
    // built.
    return new BaseActivityViewModel(identityRepository.get());
  }
}
