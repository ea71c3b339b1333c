/*
 * Assisted factory that builds the prescription-details view model from an injected repository,
 * session store and I/O dispatcher.
 */
package app.core;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

import com.fenrazo.anat.domain.prescription.PrescriptionRepository;
import com.fenrazo.anat.ui.services.prescription.details.PrescriptionDetailsViewModel;

public final class PrescriptionDetailsViewModelFactory implements ViewModelAssistedFactory<PrescriptionDetailsViewModel> {

  public final Provider<PrescriptionRepository> prescriptionRepository;
  public final Provider<SessionStore> sessionStore;
  public final Provider<CoroutineDispatcher> ioDispatcher;

  @Override
  public PrescriptionDetailsViewModel create(SavedStateHandle handle) {
    // Each provider is queried on every create call, and the view model receives the three
    // instances in this order. The SavedStateHandle is not passed on.
    return new PrescriptionDetailsViewModel(this.prescriptionRepository.get(),
        this.sessionStore.get(), this.ioDispatcher.get());
  }

  public PrescriptionDetailsViewModelFactory(
      Provider<PrescriptionRepository> prescriptionRepository,
      Provider<SessionStore> sessionStore, Provider<CoroutineDispatcher> ioDispatcher) {
    this.prescriptionRepository = prescriptionRepository;
    this.sessionStore = sessionStore;
    this.ioDispatcher = ioDispatcher;
  }
}
