package app.core;

import com.fenrazo.anat.domain.practitioner.PractitionerRepository;
import com.fenrazo.anat.ui.profile.email.EmailUpdateViewModel;

public final class EmailUpdateViewModelFactory implements ViewModelFactory2 {
    public final Provider3<PractitionerRepository> practitionerRepositoryProvider;

    public EmailUpdateViewModelFactory(
            Provider3<PractitionerRepository> practitionerRepositoryProvider) {
        this.practitionerRepositoryProvider = practitionerRepositoryProvider;
    }

    @Override
    public ViewModelBase create(StateHandle handle) {
        // Each call builds a new EmailUpdateViewModel, taking the repository from the provider at
        // that moment.
        return new EmailUpdateViewModel(practitionerRepositoryProvider.get());
    }
}
