package app.core;

import com.fenrazo.anat.domain.identity.IdentityRepository;
import com.fenrazo.anat.domain.practitioner.PractitionerRepository;
import com.fenrazo.anat.ui.menu.MenuViewModel;

public final class MenuViewModelFactory implements ViewModelFactory2 {
    public final Provider3<IdentityRepository> identityRepositoryProvider;

    public final Provider3<PractitionerRepository> practitionerRepositoryProvider;

    public final Provider3<CoroutineDispatcher> dispatcherProvider;

    /**
     * The providers are stored, not resolved. Dependencies are obtained only when create runs.
     */
    public MenuViewModelFactory(Provider3<IdentityRepository> identityRepositoryProvider,
                                Provider3<PractitionerRepository> practitionerRepositoryProvider,
                                Provider3<CoroutineDispatcher> dispatcherProvider) {
        this.identityRepositoryProvider = identityRepositoryProvider;
        this.practitionerRepositoryProvider = practitionerRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public ViewModelBase create(StateHandle handle) {
        // Each call builds a new MenuViewModel from the three providers. handle is not passed to
        // it.
        return new MenuViewModel(identityRepositoryProvider.get(), practitionerRepositoryProvider.get(), dispatcherProvider.get());
    }
}
