/*
 * Sends an edited membership to the practitioner repository. It posts UpdateMembership with a
 * "membership updated" string resource on success, or ErrorMessage on failure.
 */
package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.practitioner.model.Membership
import com.fenrazo.anat.ui.profile.membership.addedit.AddUpdateMembershipViewModel
import com.fenrazo.anat.ui.profile.membership.addedit.AddUpdateMembershipViewModel.ScreenEvent
import com.fenrazo.practitioner.R

suspend fun updateMembershipCoroutine(viewModel: AddUpdateMembershipViewModel, membership: Membership) {
    when (val result = viewModel.practitionerRepository.updateMembership(membership)) {
        is CallResult.Success ->
            viewModel.mutableScreenEvents.postValue(ScreenEvent.UpdateMembership(R.string.membership_updated))
        is CallResult.Fail -> viewModel.mutableScreenEvents.postValue(ScreenEvent.ErrorMessage(result.error))
    }
    // This runs after the event is posted, for both outcomes, and logs the membership's string
    // form.
    Logger.log("Inside updateMembership $membership")
}
