/*
 * Assisted factory for MenuViewModel. It holds providers for the identity repository, the
 * practitioner repository and a coroutine dispatcher, and resolves all three only when a view
 * model is created.
 */
package app.core;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.fenrazo.anat.domain.identity.IdentityRepository;
import com.fenrazo.anat.domain.practitioner.PractitionerRepository;
import com.fenrazo.anat.ui.menu.MenuViewModel;

public final class MenuViewModelFactory implements ViewModelAssistedFactory<MenuViewModel> {
    public final Provider<IdentityRepository> identityRepositoryProvider;

    public final Provider<PractitionerRepository> practitionerRepositoryProvider;

    public final Provider<CoroutineDispatcher> dispatcherProvider;

    public MenuViewModelFactory(Provider<IdentityRepository> identityRepositoryProvider,
                                Provider<PractitionerRepository> practitionerRepositoryProvider,
                                Provider<CoroutineDispatcher> dispatcherProvider) {
        this.identityRepositoryProvider = identityRepositoryProvider;
        this.practitionerRepositoryProvider = practitionerRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public MenuViewModel create(SavedStateHandle handle) {
        // Each create call gets fresh values from all three providers, in the order the
        // constructor expects. The SavedStateHandle is not used.
        return new MenuViewModel(identityRepositoryProvider.get(), practitionerRepositoryProvider.get(), dispatcherProvider.get());
    }
}
