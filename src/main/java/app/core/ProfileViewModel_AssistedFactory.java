/*
 * Supplies ProfileViewModel to the view-model machinery, drawing an identity repository, a
 * practitioner repository and a coroutine dispatcher from the injection graph when each view model
 * is made.
 */
package app.core;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.fenrazo.anat.domain.practitioner.PractitionerRepository;
import com.fenrazo.anat.domain.identity.IdentityRepository;
import com.fenrazo.anat.ui.profile.ProfileViewModel;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a new ProfileViewModel from its providers on each create; the state handle is not passed on.
 */
public final class ProfileViewModel_AssistedFactory implements ViewModelAssistedFactory<ProfileViewModel> {
    /**
     * The providers are public, but only create draws from them, so each new view model gets
     * whatever the graph hands out at that moment.
     */
    public final Provider<IdentityRepository> identityRepositoryProvider;

    public final Provider<PractitionerRepository> practitionerRepositoryProvider;

    public final Provider<CoroutineDispatcher> dispatcherProvider;

    public ProfileViewModel_AssistedFactory(Provider<IdentityRepository> identityRepositoryProvider, Provider<PractitionerRepository> practitionerRepositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        this.identityRepositoryProvider = identityRepositoryProvider;
        this.practitionerRepositoryProvider = practitionerRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public ProfileViewModel create(SavedStateHandle handle) {
        // Argument order must match ProfileViewModel's constructor: identity repository, then
        // practitioner repository, then dispatcher.
        return new ProfileViewModel(identityRepositoryProvider.get(), practitionerRepositoryProvider.get(), dispatcherProvider.get());
    }
}
