package app.core;

import androidx.lifecycle.ViewModel;

import com.fenrazo.anat.domain.prescription.PrescriptionRepository;
import com.fenrazo.anat.ui.services.prescription.patient.search.SearchPatientViewModel;

public final class SearchPatientViewModelFactory implements ViewModelFactory2 {

  public final Provider3<PrescriptionRepository> repositoryProvider;

  public SearchPatientViewModelFactory(Provider3<PrescriptionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ViewModel create(CreationArgs args) {
    // The repository is fetched on every create call, so each view model gets whatever instance
    // the provider returns at that moment.
    PrescriptionRepository repository = repositoryProvider.get();
    ViewModel viewModel = new SearchPatientViewModel(repository);
    return viewModel;
  }
}
