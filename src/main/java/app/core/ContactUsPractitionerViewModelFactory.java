/*
 * Assisted view model factory that builds a ContactUsPractitionerViewModel with no injected
 * dependencies.
 */
package app.core;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.fenrazo.anat.ui.identity.contactus.practitioner.ContactUsPractitionerViewModel;

public final class ContactUsPractitionerViewModelFactory implements ViewModelAssistedFactory<ContactUsPractitionerViewModel> {
    @Override
    public ContactUsPractitionerViewModel create(SavedStateHandle handle) {
        // The saved state handle is ignored, and each call returns a new instance.
        return new ContactUsPractitionerViewModel();
    }
}
