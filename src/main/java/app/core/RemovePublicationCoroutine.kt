/*
 * Deletes a publication through the repository after first posting ShowAddPublication. On success
 * every cached publication with the same id is removed in place, the list is posted again and
 * OnRemovePublication follows; a failure posts ErrorEvent.
 */
package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.practitioner.model.Publication
import com.fenrazo.anat.ui.profile.publications.PublicationsViewModel

suspend fun removePublication(model : PublicationsViewModel, data : Publication
) {
    model.mutableUiEvents.postValue(PublicationsViewModel.PublicationsEvent.ShowAddPublication.INSTANCE)

    // A result that is neither Success nor Fail posts nothing further.
    when(val result = model.repository.deletePublication(data)){

        is CallResult.Success<*> -> { model.run {
            val list = publications.value
            list?.removeIf { it.id == data.id }
            publications.postValue(publications.value)
            mutableUiEvents.postValue(PublicationsViewModel.PublicationsEvent.OnRemovePublication(data))
        }
        }

        is CallResult.Fail -> model.run {
            mutableUiEvents.postValue(PublicationsViewModel.PublicationsEvent.ErrorEvent(result.error))
        }

    }

}
