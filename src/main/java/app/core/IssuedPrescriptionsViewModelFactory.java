/*
 * Assisted factory that builds the issued-prescriptions view model from an injected repository and
 * I/O dispatcher.
 */
package app.core;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

import com.fenrazo.anat.domain.prescription.PrescriptionRepository;
import com.fenrazo.anat.ui.services.prescription.list.IssuedPrescriptionsViewModel;

public final class IssuedPrescriptionsViewModelFactory implements ViewModelAssistedFactory<IssuedPrescriptionsViewModel> {

  public final Provider<PrescriptionRepository> prescriptionRepository;
  public final Provider<CoroutineDispatcher> ioDispatcher;

  @Override
  public IssuedPrescriptionsViewModel create(SavedStateHandle handle) {
    // The providers are queried on each create, and the SavedStateHandle is not passed to the view
    // model.
    return new IssuedPrescriptionsViewModel(this.prescriptionRepository.get(),
        this.ioDispatcher.get());
  }

  public IssuedPrescriptionsViewModelFactory(
      Provider<PrescriptionRepository> prescriptionRepository,
      Provider<CoroutineDispatcher> ioDispatcher) {
    this.prescriptionRepository = prescriptionRepository;
    this.ioDispatcher = ioDispatcher;
  }
}
