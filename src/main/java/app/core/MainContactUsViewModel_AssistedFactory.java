package app.core;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.fenrazo.anat.domain.identity.IdentityRepository;
import com.fenrazo.anat.ui.menu.contactus.MainContactUsViewModel;

import javax.inject.Provider;

/**
 * Builds a new MainContactUsViewModel from its providers on each create; the state handle is not passed on.
 */
public final class MainContactUsViewModel_AssistedFactory implements ViewModelAssistedFactory<MainContactUsViewModel> {
    public final Provider<IdentityRepository> identityRepositoryProvider;

    public MainContactUsViewModel_AssistedFactory(Provider<IdentityRepository> identityRepositoryProvider) {
        this.identityRepositoryProvider = identityRepositoryProvider;
    }

    @Override
    public MainContactUsViewModel create(SavedStateHandle handle) {
        return new MainContactUsViewModel(identityRepositoryProvider.get());
    }
}
