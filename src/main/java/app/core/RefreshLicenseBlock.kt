/*
 * Refreshes the practitioner's license through the identity repository, after first posting
 * Loading to messageEvent. The result is then reported inside a block handed to launchRequest. On
 * success, that block posts the registrationNumber of the value it receives. On failure, it posts
 * the error and also posts that value as Success to mutableState.
 */
package app.core

import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.ui.services.prescription.license.LicenseExpirationViewModel

class RefreshLicenseBlock {
    private val viewModel: LicenseExpirationViewModel

    constructor(viewModel: LicenseExpirationViewModel) {
        this.viewModel = viewModel
    }

    suspend fun run() {
        viewModel.messageEvent.postValue(UiState.Loading())
        val result = viewModel.identityRepository.refreshLicense()
        if (result is CallResult.Success) {
            viewModel.launchRequest {
                viewModel.messageEvent.postValue(UiState.Success(it?.registrationNumber))
            }
        } else if (result is CallResult.Fail) {
            viewModel.launchRequest {
                viewModel.messageEvent.postValue(UiState.Error(result.error))
                viewModel.mutableState.postValue(UiState.Success(it))
            }
        }
    }
}
