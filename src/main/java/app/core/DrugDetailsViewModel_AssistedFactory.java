/*
 * Holds providers for the prescription repository and an I/O coroutine dispatcher. In create, it
 * asks each provider once and passes both results to the DrugDetailsViewModel constructor,
 * repository first.
 */
package app.core;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import com.fenrazo.anat.domain.prescription.PrescriptionRepository;
import com.fenrazo.anat.ui.services.prescription.details.drug_info.DrugDetailsViewModel;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Creates DrugDetailsViewModel for ApplicationComponent, taking each dependency from its provider at creation.
 */
public final class DrugDetailsViewModel_AssistedFactory implements ViewModelAssistedFactory<DrugDetailsViewModel> {
    private final Provider<PrescriptionRepository> prescriptionRepository;
    private final Provider<CoroutineDispatcher> ioDispatcher;

    public DrugDetailsViewModel_AssistedFactory(Provider<PrescriptionRepository> prescriptionRepository, Provider<CoroutineDispatcher> ioDispatcher) {
        this.prescriptionRepository = prescriptionRepository;
        this.ioDispatcher = ioDispatcher;
    }

    @Override
    public DrugDetailsViewModel create(SavedStateHandle handle) {
        // Both provider calls run here, on every create and not when the factory is built, so each
        // view model gets whatever the providers return at that moment.
        return new DrugDetailsViewModel(prescriptionRepository.get(), ioDispatcher.get());
    }
}
