/*
 * Creates AddUpdatePublicationViewModel when Hilt's view-model factory asks for one, giving it a
 * practitioner repository from the stored provider.
 */
package app.core;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.fenrazo.anat.domain.practitioner.PractitionerRepository;
import com.fenrazo.anat.ui.profile.publications.addedit.AddUpdatePublicationViewModel;

import javax.inject.Provider;

/**
 * Builds a new AddUpdatePublicationViewModel from its providers on each create; the state handle is not passed on.
 */
public final class AddUpdatePublicationViewModel_AssistedFactory implements ViewModelAssistedFactory<AddUpdatePublicationViewModel> {
    public final Provider<PractitionerRepository> repositoryProvider;

    public AddUpdatePublicationViewModel_AssistedFactory(Provider<PractitionerRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AddUpdatePublicationViewModel create(SavedStateHandle handle) {
        // The provider is read on every create, not in the constructor, so the repository is taken
        // when the view model is made.
        return new AddUpdatePublicationViewModel(repositoryProvider.get());
    }
}
