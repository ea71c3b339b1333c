/*
 * Fetches memberships on creation into observable list data and derives a has-memberships flag
 * from it. Loading, results, errors and row actions go out as one-shot state events. Row buttons
 * only post events, and the actual removal starts when the screen calls removeMembership.
 */
package com.fenrazo.anat.ui.profile.membership

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.core.removeMembership as removeMembershipCoroutine
import com.fenrazo.anat.common.base.fragment.BaseViewModel
import com.fenrazo.anat.common.state.SingleLiveEvent
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.data.common.model.remote.ErrorObject
import com.fenrazo.anat.domain.practitioner.PractitionerRepository
import com.fenrazo.anat.domain.practitioner.model.Membership
import kotlinx.coroutines.launch

class MembershipViewModel(internal val repository: PractitionerRepository) :
    BaseViewModel() {

    val memberships = MutableLiveData<MutableList<Membership>?>()
    /**
     * False for both a null and an empty list, and recomputed each time a new list is posted.
     */
    val hasMemberships: LiveData<Boolean> = memberships.map { !it.isNullOrEmpty() }

    internal val stateEvents = SingleLiveEvent<MembershipState>()
    val state: SingleLiveEvent<MembershipState> = stateEvents

    init {
        fetchMemberships()
    }

    /**
     * Each call launches a new request. Loading goes out first, then Loaded or Error depending on
     * the result.
     */
    fun fetchMemberships() = viewModelScope.launch {
        stateEvents.postValue(MembershipState.Loading)
        val result = repository.getPractitionerMemberships(1, 1000, "")

        when (result) {
            is CallResult.Success -> {
                // If the response or its inner data is null, the list becomes null and
                // hasMemberships turns false.
                memberships.postValue(result.data?.data as MutableList<Membership>?)
                stateEvents.postValue(MembershipState.Loaded)
            }
            is CallResult.Fail -> stateEvents.postValue(MembershipState.Error(result.error))
        }
    }

    /** The remove button of a row: asks for confirmation first. */
    fun setOnShowRemoveMembershipClicked(membership: Membership) {
        // Uses setValue, so this must run on the main thread, and the event reaches observers
        // immediately.
        stateEvents.value = MembershipState.ShowRemoveDialogConfirmation(membership)
    }

    /** The edit button of a row: opens the membership form. */
    fun setOnEditMembershipDeepLink(membership: Membership) {
        stateEvents.value = MembershipState.EditMembership(membership)
    }

    /** Removes a confirmed membership on the server and from the list. */
    fun removeMembership(membership: Membership) = viewModelScope.launch {
        // Runs in viewModelScope, so the removal is cancelled if the view model is cleared first.
        removeMembershipCoroutine(this@MembershipViewModel, membership)
    }

    sealed class MembershipState {
        object Loading : MembershipState()
        object Loaded : MembershipState()
        data class Error(val error: ErrorObject) : MembershipState()
        data class ShowRemoveDialogConfirmation(val membership: Membership) : MembershipState()
        data class EditMembership(val membership: Membership) : MembershipState()
        data class RemoveMembership(val membership: Membership) : MembershipState()
    }
}
