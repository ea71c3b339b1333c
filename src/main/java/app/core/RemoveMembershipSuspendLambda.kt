/*
 * Removes a membership remotely and marks the screen as Loading first. On success the matching
 * entries leave the cached list and the same list is posted again so observers refresh. A failure
 * posts Error, and any other result leaves Loading as the last state.
 */
package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.practitioner.model.Membership
import com.fenrazo.anat.ui.profile.membership.MembershipViewModel

suspend fun removeMembership(model : MembershipViewModel, membership : Membership) {

    model.stateEvents.postValue(MembershipViewModel.MembershipState.Loading)

    val result = model.repository.removeMembership(membership.id)

    when (result) {
        is CallResult.Success<*> -> model.run {
            val list = memberships.value
            // Edits the list in place, so memberships must hold a mutable list; every entry with
            // that id is removed.
            list?.removeIf { it.id == membership.id }
            memberships.postValue(memberships.value)
            stateEvents.postValue(MembershipViewModel.MembershipState.RemoveMembership(membership))
        }
        is CallResult.Fail -> model.run {
            stateEvents.postValue(MembershipViewModel.MembershipState.Error(result.error))
        }
        else -> return
    }
}
