/*
 * Makes an UpdatePatientInformationViewModel from the prescription repository provider; the
 * saved-state handle that create receives is not passed to it.
 */
package app.core;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import com.fenrazo.anat.domain.prescription.PrescriptionRepository;
import com.fenrazo.anat.ui.services.prescription.patient.update.UpdatePatientInformationViewModel;
import javax.inject.Provider;

/**
 * Creates UpdatePatientInformationViewModel for ApplicationComponent, taking each dependency from its provider at creation.
 */
public final class UpdatePatientInformationViewModel_AssistedFactory implements ViewModelAssistedFactory<UpdatePatientInformationViewModel> {
    private final Provider<PrescriptionRepository> prescriptionRepository;

    public UpdatePatientInformationViewModel_AssistedFactory(Provider<PrescriptionRepository> prescriptionRepository) {
        this.prescriptionRepository = prescriptionRepository;
    }

    @Override
    public UpdatePatientInformationViewModel create(SavedStateHandle handle) {
        // A fresh view model on each call; get() is called now, so the repository is taken from
        // the graph at creation rather than held by the factory.
        return new UpdatePatientInformationViewModel(prescriptionRepository.get());
    }
}
