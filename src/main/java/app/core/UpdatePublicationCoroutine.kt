/*
 * Sends an edited publication to the view model's repository and posts the result on
 * mutableEvents. The screen gets UpdatePublication with a "publication updated" string resource on
 * success, or ErrorEvent with the call's error.
 */
package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.practitioner.model.Publication
import com.fenrazo.anat.ui.profile.publications.addedit.AddUpdatePublicationViewModel
import com.fenrazo.anat.ui.profile.publications.addedit.AddUpdatePublicationViewModel.AddUpdatePublicationEvent.ErrorEvent
import com.fenrazo.anat.ui.profile.publications.addedit.AddUpdatePublicationViewModel.AddUpdatePublicationEvent.UpdatePublication
import com.fenrazo.practitioner.R

suspend fun updatePublicationCoroutine(viewModel: AddUpdatePublicationViewModel, publication: Publication) {
    // The publication is passed through unchanged, and nothing is posted before the call, unlike
    // the Loading state posted in practitionerPublicationsCoroutine.
    when (val result = viewModel.repository.updatePublication(publication)) {
        is CallResult.Success -> viewModel.mutableEvents.postValue(UpdatePublication(R.string.publication_updated))
        is CallResult.Fail -> viewModel.mutableEvents.postValue(ErrorEvent(result.error))
    }
}
