package app.core;

import com.fenrazo.anat.domain.prescription.PrescriptionRepository;
import com.fenrazo.anat.ui.services.prescription.list.IssuedPrescriptionsViewModel;

public final class IssuedPrescriptionsViewModelFactory implements ViewModelFactory2 {

  public final Provider3<PrescriptionRepository> prescriptionRepository;
  public final Provider3<CoroutineDispatcher> sessionStore;

  @Override
  public ViewModel create(ViewModelArgs extras) {
    // A new view model is built on each call from the two providers. The extras argument is not
    // read.
    return new IssuedPrescriptionsViewModel(this.prescriptionRepository.get(),
        this.sessionStore.get());
  }

  public IssuedPrescriptionsViewModelFactory(
      Provider3<PrescriptionRepository> prescriptionRepository,
      Provider3<CoroutineDispatcher> sessionStore) {
    this.prescriptionRepository = prescriptionRepository;
    this.sessionStore = sessionStore;
  }
}
