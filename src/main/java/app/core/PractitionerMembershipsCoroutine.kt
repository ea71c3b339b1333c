/*
 * Posts Loading on membershipsData, requests the practitioner's memberships and posts either
 * Success with the data or Error with the call's error.
 */
package app.core

import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.ui.profile.ProfileViewModel

class PractitionerMembershipsCoroutine(
    private val viewModel: ProfileViewModel
) {
    suspend operator fun invoke() {
        viewModel.membershipsData.postValue(UiState.Loading())
        // Only the first page of at most three entries is requested, with an empty filter.
        val result = viewModel.practitionerRepository.getPractitionerMemberships(
            page = 1,
            pageSize = 3,
            filter = ""
        )
        when (result) {
            is CallResult.Success -> viewModel.membershipsData.postValue(UiState.Success(result.data))
            is CallResult.Fail -> viewModel.membershipsData.postValue(UiState.Error(result.error))
        }
    }
}
