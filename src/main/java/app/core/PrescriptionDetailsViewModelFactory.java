package app.core;

import com.fenrazo.anat.domain.prescription.PrescriptionRepository;
import com.fenrazo.anat.ui.services.prescription.details.PrescriptionDetailsViewModel;

public final class PrescriptionDetailsViewModelFactory implements ViewModelFactory2 {

  public final Provider3<PrescriptionRepository> prescriptionRepository;
  public final Provider3<SessionStore> sessionStore;
  public final Provider3<CoroutineDispatcher> schedule;

  @Override
  public ViewModel create(ViewModelArgs extras) {
    return new PrescriptionDetailsViewModel(this.prescriptionRepository.get(),
        this.sessionStore.get(), this.schedule.get());
  }

  public PrescriptionDetailsViewModelFactory(
      Provider3<PrescriptionRepository> prescriptionRepository,
      Provider3<SessionStore> sessionStore, Provider3<CoroutineDispatcher> schedule) {
    this.prescriptionRepository = prescriptionRepository;
    this.sessionStore = sessionStore;
    this.schedule = schedule;
  }
}
