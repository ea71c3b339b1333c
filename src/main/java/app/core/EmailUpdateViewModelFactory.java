/*
 * Assisted factory that builds an EmailUpdateViewModel, filling its practitioner repository from
 * an injected Provider at creation time.
 */
package app.core;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import com.fenrazo.anat.domain.practitioner.PractitionerRepository;
import com.fenrazo.anat.ui.profile.email.EmailUpdateViewModel;

public final class EmailUpdateViewModelFactory implements ViewModelAssistedFactory<EmailUpdateViewModel> {
    public final Provider<PractitionerRepository> practitionerRepositoryProvider;

    public EmailUpdateViewModelFactory(
            Provider<PractitionerRepository> practitionerRepositoryProvider) {
        this.practitionerRepositoryProvider = practitionerRepositoryProvider;
    }

    @Override
    public EmailUpdateViewModel create(SavedStateHandle handle) {
        // Each create call pulls the repository from the provider again. The SavedStateHandle is
        // accepted but not handed to the view model.
        return new EmailUpdateViewModel(practitionerRepositoryProvider.get());
    }
}
