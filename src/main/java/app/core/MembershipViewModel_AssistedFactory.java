package app.core;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.fenrazo.anat.domain.practitioner.PractitionerRepository;
import com.fenrazo.anat.ui.profile.membership.MembershipViewModel;

import javax.inject.Provider;

/**
 * Builds a new MembershipViewModel from its providers on each create; the state handle is not passed on.
 */
public final class MembershipViewModel_AssistedFactory implements ViewModelAssistedFactory<MembershipViewModel> {
    public final Provider<PractitionerRepository> repositoryProvider;

    public MembershipViewModel_AssistedFactory(Provider<PractitionerRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public MembershipViewModel create(SavedStateHandle handle) {
        return new MembershipViewModel(repositoryProvider.get());
    }
}
