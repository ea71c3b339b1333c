/*
 * Holds a PractitionerRepository provider and turns it into MobileUpdateVerifyViewModel instances
 * when androidx.hilt calls create.
 */
package app.core;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.fenrazo.anat.domain.practitioner.PractitionerRepository;
import com.fenrazo.anat.ui.profile.mobile.sms.MobileUpdateVerifyViewModel;

import javax.inject.Provider;

/**
 * Builds a new MobileUpdateVerifyViewModel from its providers on each create; the state handle is not passed on.
 */
public final class MobileUpdateVerifyViewModel_AssistedFactory implements ViewModelAssistedFactory<MobileUpdateVerifyViewModel> {
    /**
     * Set once in the constructor and readable from outside the factory.
     */
    public final Provider<PractitionerRepository> repositoryProvider;

    public MobileUpdateVerifyViewModel_AssistedFactory(Provider<PractitionerRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public MobileUpdateVerifyViewModel create(SavedStateHandle handle) {
        // get() runs on each create rather than once in the constructor, so the repository is
        // resolved when the view model is created.
        return new MobileUpdateVerifyViewModel(repositoryProvider.get());
    }
}
