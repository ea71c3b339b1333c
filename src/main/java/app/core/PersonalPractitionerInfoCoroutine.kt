/*
 * Posts Loading on personalInfoData and then fetches the practitioner's personal info. The outcome
 * is posted as Success with the data or as Error with the call's error.
 */
package app.core

import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.ui.profile.ProfileViewModel

class PersonalPractitionerInfoCoroutine(
    private val viewModel: ProfileViewModel
) {
    suspend operator fun invoke() {
        viewModel.personalInfoData.postValue(UiState.Loading())
        val result = viewModel.practitionerRepository.getPersonalPractitionerInfo()
        when (result) {
            is CallResult.Success -> viewModel.personalInfoData.postValue(UiState.Success(result.data))
            is CallResult.Fail -> viewModel.personalInfoData.postValue(UiState.Error(result.error))
        }
    }
}
