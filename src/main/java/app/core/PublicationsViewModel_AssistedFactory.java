package app.core;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.fenrazo.anat.domain.practitioner.PractitionerRepository;
import com.fenrazo.anat.ui.profile.publications.PublicationsViewModel;

import javax.inject.Provider;

/**
 * Builds a new PublicationsViewModel from its providers on each create; the state handle is not passed on.
 */
public final class PublicationsViewModel_AssistedFactory implements ViewModelAssistedFactory<PublicationsViewModel> {
    public final Provider<PractitionerRepository> repositoryProvider;

    public PublicationsViewModel_AssistedFactory(Provider<PractitionerRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public PublicationsViewModel create(SavedStateHandle handle) {
        return new PublicationsViewModel(repositoryProvider.get());
    }
}
