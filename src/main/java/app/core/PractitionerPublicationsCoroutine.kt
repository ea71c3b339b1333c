/*
 * Loads the practitioner's publications into publicationsData as a UiState. It posts Loading
 * first, then Success with the data or Error with the call's error.
 */
package app.core

import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.ui.profile.ProfileViewModel

suspend fun practitionerPublicationsCoroutine(viewModel: ProfileViewModel) {
    viewModel.publicationsData.postValue(UiState.Loading())
    // The arguments are fixed at 1, 1 and an empty string for every call.
    when (val result = viewModel.practitionerRepository.getPractitionerPublications(1, 1, "")) {
        is CallResult.Success -> viewModel.publicationsData.postValue(UiState.Success(result.data))
        is CallResult.Fail -> viewModel.publicationsData.postValue(UiState.Error(result.error))
    }
}
