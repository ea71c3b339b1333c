package app.core;

import com.fenrazo.anat.ui.identity.contactus.practitioner.ContactUsPractitionerViewModel;

public final class ContactUsPractitionerViewModelFactory implements ViewModelAssistedFactory {
    /**
     * The state handle is ignored, and each call builds a new view model.
     */
    @Override
    public ViewModel create(StateHandle handle) {
        return new ContactUsPractitionerViewModel();
    }
}
