/*
 * Factory that builds LicenseExpirationViewModel. It keeps providers for the identity repository
 * and the IO dispatcher, and calls each provider's get inside create. The dependencies are
 * therefore resolved each time a view model is made, not when the factory is built.
 */
package app.core;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import com.fenrazo.anat.domain.identity.IdentityRepository;
import com.fenrazo.anat.ui.services.prescription.license.LicenseExpirationViewModel;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Creates LicenseExpirationViewModel for ApplicationComponent, taking each dependency from its provider at creation.
 */
public final class LicenseExpirationViewModel_AssistedFactory implements ViewModelAssistedFactory<LicenseExpirationViewModel> {
    private final Provider<IdentityRepository> identityRepository;
    private final Provider<CoroutineDispatcher> ioDispatcher;

    public LicenseExpirationViewModel_AssistedFactory(Provider<IdentityRepository> identityRepository, Provider<CoroutineDispatcher> ioDispatcher) {
        this.identityRepository = identityRepository;
        this.ioDispatcher = ioDispatcher;
    }

    /**
     * The SavedStateHandle is accepted to fit the factory interface but is not passed on. The view
     * model takes only the repository and the dispatcher.
     */
    @Override
    public LicenseExpirationViewModel create(SavedStateHandle handle) {
        return new LicenseExpirationViewModel(identityRepository.get(), ioDispatcher.get());
    }
}
