/*
 * Supplies GeneralDetailsViewModel instances: the constructor keeps three providers, and create
 * asks each one for its value and passes the three to the view model's constructor in that order.
 */
package app.core;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import com.fenrazo.anat.domain.identity.IdentityRepository;
import com.fenrazo.anat.domain.prescription.PrescriptionRepository;
import com.fenrazo.anat.ui.services.prescription.details.general_info.GeneralDetailsViewModel;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Creates GeneralDetailsViewModel for ApplicationComponent, taking each dependency from its provider at creation.
 */
public final class GeneralDetailsViewModel_AssistedFactory implements ViewModelAssistedFactory<GeneralDetailsViewModel> {
    private final Provider<IdentityRepository> identityRepository;
    private final Provider<PrescriptionRepository> prescriptionRepository;
    private final Provider<CoroutineDispatcher> ioDispatcher;

    public GeneralDetailsViewModel_AssistedFactory(Provider<IdentityRepository> identityRepository, Provider<PrescriptionRepository> prescriptionRepository, Provider<CoroutineDispatcher> ioDispatcher) {
        this.identityRepository = identityRepository;
        this.prescriptionRepository = prescriptionRepository;
        this.ioDispatcher = ioDispatcher;
    }

    /**
     * The view model gets no SavedStateHandle. Each call reads all three providers again, so
     * whether repositories are shared between view models depends on how those providers are
     * scoped.
     */
    @Override
    public GeneralDetailsViewModel create(SavedStateHandle handle) {
        return new GeneralDetailsViewModel(identityRepository.get(), prescriptionRepository.get(), ioDispatcher.get());
    }
}
