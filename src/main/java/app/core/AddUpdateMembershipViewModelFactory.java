/*
 * Builds AddUpdateMembershipViewModel instances for assisted injection, taking the practitioner
 * repository from the injected provider.
 */
package app.core;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import com.fenrazo.anat.domain.practitioner.PractitionerRepository;
import com.fenrazo.anat.ui.profile.membership.addedit.AddUpdateMembershipViewModel;

public final class AddUpdateMembershipViewModelFactory implements ViewModelAssistedFactory<AddUpdateMembershipViewModel> {
    public final Provider<PractitionerRepository> repositoryProvider;

    public AddUpdateMembershipViewModelFactory(Provider<PractitionerRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AddUpdateMembershipViewModel create(SavedStateHandle handle) {
        // The SavedStateHandle is not used. The provider is asked for a repository each time a
        // view model is created, not once when the factory is built.
        return new AddUpdateMembershipViewModel(this.repositoryProvider.get());
    }
}
