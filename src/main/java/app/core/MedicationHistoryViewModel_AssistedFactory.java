/*
 * Hands MedicationHistoryViewModel a prescription repository and a coroutine dispatcher. The
 * SavedStateHandle given to create is dropped.
 */
package app.core;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import com.fenrazo.anat.domain.prescription.PrescriptionRepository;
import com.fenrazo.anat.ui.services.prescription.patient.history.MedicationHistoryViewModel;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Creates MedicationHistoryViewModel for ApplicationComponent, taking each dependency from its provider at creation.
 */
public final class MedicationHistoryViewModel_AssistedFactory implements ViewModelAssistedFactory<MedicationHistoryViewModel> {
    private final Provider<PrescriptionRepository> prescriptionRepository;
    /**
     * Whatever dispatcher this provider supplies becomes the view model's second constructor
     * argument.
     */
    private final Provider<CoroutineDispatcher> ioDispatcher;

    public MedicationHistoryViewModel_AssistedFactory(Provider<PrescriptionRepository> prescriptionRepository, Provider<CoroutineDispatcher> ioDispatcher) {
        this.prescriptionRepository = prescriptionRepository;
        this.ioDispatcher = ioDispatcher;
    }

    @Override
    public MedicationHistoryViewModel create(SavedStateHandle handle) {
        // The argument order must match the view model's constructor: repository first, dispatcher
        // second. Both providers are queried on each call, so the factory caches nothing.
        return new MedicationHistoryViewModel(prescriptionRepository.get(), ioDispatcher.get());
    }
}
