package app.core;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.fenrazo.anat.domain.practitioner.PractitionerRepository;
import com.fenrazo.anat.ui.profile.mobile.updatemobile.MobileUpdateViewModel;

import javax.inject.Provider;

/**
 * Builds a new MobileUpdateViewModel from its providers on each create; the state handle is not passed on.
 */
public final class MobileUpdateViewModel_AssistedFactory implements ViewModelAssistedFactory<MobileUpdateViewModel> {
    public final Provider<PractitionerRepository> repositoryProvider;

    public MobileUpdateViewModel_AssistedFactory(Provider<PractitionerRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public MobileUpdateViewModel create(SavedStateHandle handle) {
        return new MobileUpdateViewModel(repositoryProvider.get());
    }
}
