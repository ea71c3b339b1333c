/*
 * Fetches the practitioner's publications in a single request (page 1, size 1000, empty type) and
 * posts the result to the view model's LiveData, with UI events around it.
 */
package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.practitioner.model.Publication
import com.fenrazo.anat.ui.profile.publications.PublicationsViewModel

suspend fun PublicationsViewModel.loadPublicationsCoroutine() {
    // This event is posted before the request, whatever the result turns out to be.
    mutableUiEvents.postValue(PublicationsViewModel.PublicationsEvent.ShowAddPublication.INSTANCE)
    when (val publications =
        repository.getPractitionerPublications(page = 1, size = 1000, type = "")
    ) {
        is CallResult.Success -> {
            // A null payload posts null, and the empty-state event follows it.
            this.publications.postValue(publications.data?.data as MutableList<Publication>?)

            // update empty state
            mutableUiEvents.postValue(PublicationsViewModel.PublicationsEvent.ShowEmptyState.INSTANCE)
        }
        is CallResult.Fail -> {
            // On failure the publications LiveData keeps its old value, and only the error event
            // is posted.
            mutableUiEvents.postValue(
                PublicationsViewModel.PublicationsEvent.ErrorEvent(
                    publications.error
                )
            )
        }
    }
}
