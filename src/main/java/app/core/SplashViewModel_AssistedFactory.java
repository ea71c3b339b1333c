/*
 * Makes a SplashViewModel on each create call from the repository the provider gives; the
 * saved-state handle is ignored.
 */
package app.core;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;

import com.fenrazo.anat.domain.identity.IdentityRepository;
import com.fenrazo.anat.ui.startup.SplashViewModel;

/**
 * Builds SplashViewModel for the view-model map of ApplicationComponent.
 */
public final class SplashViewModel_AssistedFactory implements ViewModelAssistedFactory<SplashViewModel> {
  private final Provider<IdentityRepository> identityRepository;

  public SplashViewModel_AssistedFactory(Provider<IdentityRepository> identityRepository) {
    this.identityRepository = identityRepository;
  }

  @Override
  public SplashViewModel create(SavedStateHandle handle) {
    // get() runs on each creation, not when the factory is built, so the repository comes from the
    // graph at that moment.
    return new SplashViewModel(identityRepository.get());
  }
}
