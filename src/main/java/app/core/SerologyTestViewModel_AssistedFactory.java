/*
 * Turns two providers into a SerologyTestViewModel: the constructor only stores the providers, and
 * create asks each one for its value and passes both to the view model's constructor.
 */
package app.core;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.fenrazo.anat.domain.practitioner.PractitionerRepository;
import com.fenrazo.anat.ui.serology.SerologyTestViewModel;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a new SerologyTestViewModel from its providers on each create; the state handle is not passed on.
 */
public final class SerologyTestViewModel_AssistedFactory implements ViewModelAssistedFactory<SerologyTestViewModel> {
    /**
     * Public, like dispatcherProvider, and read only inside create, so the repository is fetched
     * when a view model is made, not when the factory is.
     */
    public final Provider<PractitionerRepository> practitionerRepositoryProvider;

    public final Provider<CoroutineDispatcher> dispatcherProvider;

    public SerologyTestViewModel_AssistedFactory(Provider<PractitionerRepository> practitionerRepositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        this.practitionerRepositoryProvider = practitionerRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public SerologyTestViewModel create(SavedStateHandle handle) {
        return new SerologyTestViewModel(practitionerRepositoryProvider.get(), dispatcherProvider.get());
    }
}
