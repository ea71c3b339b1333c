/*
 * Assisted factory that creates a SearchPatientViewModel from a repository taken from the injected
 * provider.
 */
package app.core;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;


import com.fenrazo.anat.domain.prescription.PrescriptionRepository;
import com.fenrazo.anat.ui.services.prescription.patient.search.SearchPatientViewModel;

public final class SearchPatientViewModelFactory implements ViewModelAssistedFactory<SearchPatientViewModel> {

  public final Provider<PrescriptionRepository> repositoryProvider;

  public SearchPatientViewModelFactory(Provider<PrescriptionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchPatientViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is ignored; each create call fetches a repository from the provider and
    // returns a new view model.
    PrescriptionRepository repository = repositoryProvider.get();
    SearchPatientViewModel viewModel = new SearchPatientViewModel(repository);
    return viewModel;
  }
}
