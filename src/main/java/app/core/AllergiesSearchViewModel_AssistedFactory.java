/*
 * Builds AllergiesSearchViewModel for Hilt's view-model factory, handing it a prescription
 * repository and a coroutine dispatcher.
 */
package app.core;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import com.fenrazo.anat.domain.prescription.PrescriptionRepository;
import com.fenrazo.anat.ui.services.prescription.patient.allergies.AllergiesSearchViewModel;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Creates AllergiesSearchViewModel for ApplicationComponent, taking each dependency from its provider at creation.
 */
public final class AllergiesSearchViewModel_AssistedFactory implements ViewModelAssistedFactory<AllergiesSearchViewModel> {
    private final Provider<PrescriptionRepository> prescriptionRepository;
    /**
     * The dispatcher the view model receives as its second constructor argument; which dispatcher
     * this is depends on the graph's bindings.
     */
    private final Provider<CoroutineDispatcher> ioDispatcher;

    public AllergiesSearchViewModel_AssistedFactory(Provider<PrescriptionRepository> prescriptionRepository, Provider<CoroutineDispatcher> ioDispatcher) {
        this.prescriptionRepository = prescriptionRepository;
        this.ioDispatcher = ioDispatcher;
    }

    @Override
    public AllergiesSearchViewModel create(SavedStateHandle handle) {
        // The arguments follow the view model's constructor order, repository first and dispatcher
        // second; the handle goes unused.
        return new AllergiesSearchViewModel(prescriptionRepository.get(), ioDispatcher.get());
    }
}
