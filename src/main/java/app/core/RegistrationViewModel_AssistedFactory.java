/*
 * Creates RegistrationViewModel through the ViewModelAssistedFactory contract, with the identity
 * repository as its only dependency.
 */
package app.core;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;

import com.fenrazo.anat.domain.identity.IdentityRepository;
import com.fenrazo.anat.ui.identity.registration.RegistrationViewModel;

/**
 * Builds RegistrationViewModel for the view-model map of ApplicationComponent.
 */
public final class RegistrationViewModel_AssistedFactory implements ViewModelAssistedFactory<RegistrationViewModel> {
  private final Provider<IdentityRepository> identityRepository;

  public RegistrationViewModel_AssistedFactory(Provider<IdentityRepository> identityRepository) {
    this.identityRepository = identityRepository;
  }

  @Override
  public RegistrationViewModel create(SavedStateHandle handle) {
    // The repository is drawn from the provider on each create, and the SavedStateHandle is
    // dropped, so the view model gets no saved state.
    return new RegistrationViewModel(identityRepository.get());
  }
}
