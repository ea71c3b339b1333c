/*
 * Lets the view-model framework build DiagnosisSearchViewModel through the
 * ViewModelAssistedFactory contract. It keeps the repository and dispatcher as providers until a
 * view model is needed.
 */
package app.core;

import com.fenrazo.anat.domain.prescription.PrescriptionRepository;
import com.fenrazo.anat.ui.services.prescription.issue.diagnosis.search.DiagnosisSearchViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a new DiagnosisSearchViewModel on each create call, with the repository and dispatcher its providers give.
 */
public final class DiagnosisSearchViewModel_AssistedFactory implements ViewModelAssistedFactory<DiagnosisSearchViewModel> {

  /**
   * Resolved only inside create, so constructing the factory does not create a repository.
   */
  private final Provider<PrescriptionRepository> repositoryProvider;
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DiagnosisSearchViewModel_AssistedFactory(Provider<PrescriptionRepository> repositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DiagnosisSearchViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not passed on, so search state is not restored through it.
    return new DiagnosisSearchViewModel(repositoryProvider.get(), dispatcherProvider.get());
  }
}
