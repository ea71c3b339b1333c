/*
 * Saves a new publication through the view model's repository and posts the outcome on
 * mutableEvents. The screen gets a "publication added" string resource on success, or an
 * ErrorEvent carrying the call's error.
 */
package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.practitioner.model.Publication
import com.fenrazo.anat.ui.profile.publications.addedit.AddUpdatePublicationViewModel
import com.fenrazo.anat.ui.profile.publications.addedit.AddUpdatePublicationViewModel.AddUpdatePublicationEvent
import com.fenrazo.practitioner.R

suspend fun addPublicationCoroutine(viewModel: AddUpdatePublicationViewModel, newPublication: Publication) {
    // The publication is sent as given, not rebuilt field by field as in addMembershipCoroutine.
    val result = viewModel.repository.addPublication(newPublication)
    when (result) {
        is CallResult.Success -> {
            viewModel.mutableEvents.postValue(AddUpdatePublicationEvent.AddPublication(R.string.publication_added))
        }

        is CallResult.Fail -> viewModel.mutableEvents.postValue(AddUpdatePublicationEvent.ErrorEvent(result.error))
    }
}
