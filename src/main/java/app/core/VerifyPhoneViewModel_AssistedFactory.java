/*
 * Makes a VerifyPhoneViewModel from the identity repository provider on each create call; the
 * saved-state handle is not used.
 */
package app.core;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;

import com.fenrazo.anat.domain.identity.IdentityRepository;
import com.fenrazo.anat.ui.identity.login.VerifyPhoneViewModel;

/**
 * Builds VerifyPhoneViewModel for the view-model map of ApplicationComponent.
 */
public final class VerifyPhoneViewModel_AssistedFactory implements ViewModelAssistedFactory<VerifyPhoneViewModel> {
  private final Provider<IdentityRepository> identityRepository;

  public VerifyPhoneViewModel_AssistedFactory(Provider<IdentityRepository> identityRepository) {
    this.identityRepository = identityRepository;
  }

  @Override
  public VerifyPhoneViewModel create(SavedStateHandle handle) {
    // The repository is fetched from the provider per creation, not stored when the factory is
    // built.
    return new VerifyPhoneViewModel(identityRepository.get());
  }
}
