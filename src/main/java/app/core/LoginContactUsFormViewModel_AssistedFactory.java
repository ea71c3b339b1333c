/*
 * Factory that builds LoginContactUsFormViewModel. It resolves the identity repository from its
 * provider at each create call, not when the factory is built.
 */
package app.core;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;

import com.fenrazo.anat.domain.identity.IdentityRepository;
import com.fenrazo.anat.ui.identity.contactus.form.LoginContactUsFormViewModel;

/**
 * Builds LoginContactUsFormViewModel for the view-model map of ApplicationComponent.
 */
public final class LoginContactUsFormViewModel_AssistedFactory implements ViewModelAssistedFactory<LoginContactUsFormViewModel> {
  private final Provider<IdentityRepository> identityRepository;

  public LoginContactUsFormViewModel_AssistedFactory(Provider<IdentityRepository> identityRepository) {
    this.identityRepository = identityRepository;
  }

  /**
   * The SavedStateHandle is ignored; the view model's only dependency is the repository.
   */
  @Override
  public LoginContactUsFormViewModel create(SavedStateHandle handle) {
    return new LoginContactUsFormViewModel(identityRepository.get());
  }
}
