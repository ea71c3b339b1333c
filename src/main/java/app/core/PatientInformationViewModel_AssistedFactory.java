/*
 * Turns a single PrescriptionRepository provider into PatientInformationViewModel instances.
 * create ignores its SavedStateHandle, so the view model receives no saved state through this
 * factory.
 */
package app.core;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import com.fenrazo.anat.domain.prescription.PrescriptionRepository;
import com.fenrazo.anat.ui.services.prescription.patient.information.PatientInformationViewModel;
import javax.inject.Provider;

/**
 * Creates PatientInformationViewModel for ApplicationComponent, taking each dependency from its provider at creation.
 */
public final class PatientInformationViewModel_AssistedFactory implements ViewModelAssistedFactory<PatientInformationViewModel> {
    /**
     * This is the only dependency. It is held as a Provider, so nothing is resolved until create
     * runs.
     */
    private final Provider<PrescriptionRepository> prescriptionRepository;

    public PatientInformationViewModel_AssistedFactory(Provider<PrescriptionRepository> prescriptionRepository) {
        this.prescriptionRepository = prescriptionRepository;
    }

    @Override
    public PatientInformationViewModel create(SavedStateHandle handle) {
        return new PatientInformationViewModel(prescriptionRepository.get());
    }
}
