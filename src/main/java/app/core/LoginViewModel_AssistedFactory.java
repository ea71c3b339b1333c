/*
 * Each create call builds a new LoginViewModel from the repository its provider returns at that
 * moment. The SavedStateHandle argument is not passed on.
 */
package app.core;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;

import com.fenrazo.anat.domain.identity.IdentityRepository;
import com.fenrazo.anat.ui.identity.login.LoginViewModel;

/**
 * Builds LoginViewModel for the view-model map of ApplicationComponent.
 */
public final class LoginViewModel_AssistedFactory implements ViewModelAssistedFactory<LoginViewModel> {
  /**
   * Held as a Provider, so nothing is resolved until create runs.
   */
  private final Provider<IdentityRepository> identityRepository;

  public LoginViewModel_AssistedFactory(Provider<IdentityRepository> identityRepository) {
    this.identityRepository = identityRepository;
  }

  @Override
  public LoginViewModel create(SavedStateHandle handle) {
    // The repository is requested from the provider on every call, not once in the constructor.
    return new LoginViewModel(identityRepository.get());
  }
}
