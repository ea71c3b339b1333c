/*
 * Sends phoneNumber to the repository as an UpdateNumberRequest and moves mutableState through
 * Loading to NavigateToVerify on success, or to Error carrying the failure's error. Loading is
 * posted before the suspending call so it shows while the request runs. Any result other than
 * Success or Fail leaves Loading in place.
 */
package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.practitioner.model.UpdateNumberRequest
import com.fenrazo.anat.ui.profile.mobile.updatemobile.MobileUpdateViewModel

class UpdatePhoneNumberBlock {
    private val viewModel: MobileUpdateViewModel
    private val phoneNumber: String

    constructor(viewModel: MobileUpdateViewModel, phoneNumber: String) {
        this.viewModel = viewModel
        this.phoneNumber = phoneNumber
    }

    suspend fun run() {
        viewModel.mutableState.postValue(MobileUpdateViewModel.UiState2.Loading.INSTANCE)
        val result = viewModel.repository.updatePractitionerNumber(
            UpdateNumberRequest(phoneNumber)
        )
        if (result is CallResult.Success) {
            viewModel.mutableState.postValue(MobileUpdateViewModel.UiState2.NavigateToVerify.INSTANCE)
        } else if (result is CallResult.Fail) {
            viewModel.mutableState.postValue(MobileUpdateViewModel.UiState2.Error(result.error))
        }
    }
}
