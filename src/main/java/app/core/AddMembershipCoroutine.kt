/*
 * Saves a new membership through the view model's practitioner repository and tells the add/edit
 * screen how it went. The screen gets a ScreenEvent on mutableScreenEvents: a "membership added"
 * string resource on success, or the call's error on failure.
 */
package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.practitioner.model.Membership
import com.fenrazo.anat.ui.profile.membership.addedit.AddUpdateMembershipViewModel
import com.fenrazo.anat.ui.profile.membership.addedit.AddUpdateMembershipViewModel.ScreenEvent
import com.fenrazo.practitioner.R

suspend fun addMembershipCoroutine(viewModel: AddUpdateMembershipViewModel, membership: Membership) {
    // Only organization name, committee name, role, start date and end date are copied into the
    // new Membership. Any other values the argument holds are not sent to addMembership.
    when (val result = viewModel.practitionerRepository.addMembership(
        Membership(
            organizationName = membership.organizationName,
            committeeName = membership.committeeName,
            role = membership.role,
            startDate = membership.startDate,
            endDate = membership.endDate
        )
    )
    ) {
        is CallResult.Success -> {
            viewModel.mutableScreenEvents.postValue(ScreenEvent.AddMembership(R.string.membership_added))
        }

        is CallResult.Fail -> {
            viewModel.mutableScreenEvents.postValue(ScreenEvent.ErrorMessage(result.error))
        }
    }
}
