/*
 * Stores one identity-repository provider. Each create call reads it and builds the view model
 * with that repository as its only argument.
 */
package app.core;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;

import com.fenrazo.anat.domain.identity.IdentityRepository;
import com.fenrazo.anat.ui.identity.forgotpassword.ForgotPasswordViewModel;

/**
 * Builds ForgotPasswordViewModel for the view-model map of ApplicationComponent.
 */
public final class ForgotPasswordViewModel_AssistedFactory implements ViewModelAssistedFactory<ForgotPasswordViewModel> {
  private final Provider<IdentityRepository> identityRepository;

  public ForgotPasswordViewModel_AssistedFactory(Provider<IdentityRepository> identityRepository) {
    this.identityRepository = identityRepository;
  }

  @Override
  public ForgotPasswordViewModel create(SavedStateHandle handle) {
    // The repository is taken from the provider here, at creation, so building the factory touches
    // only the provider and not the repository.
    return new ForgotPasswordViewModel(identityRepository.get());
  }
}
