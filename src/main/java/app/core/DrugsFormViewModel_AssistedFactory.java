/*
 * Keeps a provider for the drugs repository and one for a coroutine dispatcher. Create reads both
 * and passes them, repository first, to the DrugsFormViewModel constructor.
 */
package app.core;

import com.fenrazo.anat.domain.drugs.DrugsRepository;
import com.fenrazo.anat.ui.services.prescription.drugs.form.DrugsFormViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a new DrugsFormViewModel on each create call, with the repository and dispatcher its providers give.
 */
public final class DrugsFormViewModel_AssistedFactory implements ViewModelAssistedFactory<DrugsFormViewModel> {

  private final Provider<DrugsRepository> repositoryProvider;
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DrugsFormViewModel_AssistedFactory(Provider<DrugsRepository> repositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DrugsFormViewModel create(SavedStateHandle handle) {
    // The providers are read on each create, not in the constructor, so building the factory only
    // stores the two providers and needs no repository or dispatcher yet.
    return new DrugsFormViewModel(repositoryProvider.get(), dispatcherProvider.get());
  }
}
