package app.core;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.fenrazo.anat.domain.practitioner.PractitionerRepository;
import com.fenrazo.anat.ui.profile.aboutyourself.BioViewModel;

import javax.inject.Provider;

/**
 * Builds a new BioViewModel from its providers on each create; the state handle is not passed on.
 */
public final class BioViewModel_AssistedFactory implements ViewModelAssistedFactory<BioViewModel> {
    public final Provider<PractitionerRepository> repositoryProvider;

    public BioViewModel_AssistedFactory(Provider<PractitionerRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public BioViewModel create(SavedStateHandle handle) {
        return new BioViewModel(repositoryProvider.get());
    }
}
