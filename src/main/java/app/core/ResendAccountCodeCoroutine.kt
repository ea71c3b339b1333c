package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.ui.identity.registration.RegistrationViewModel

class ResendAccountCodeCoroutine(
    private val viewModel: RegistrationViewModel
) {
    /**
     * On success, the timer restarts before the state returns to Idle. On failure, ApiError carries
     * the call's error instead.
     */
    suspend operator fun invoke() {
        when (val result = viewModel.identityRepository.resendCodeVerifyAccount()) {
            is CallResult.Success -> {
                viewModel.restartOtpTimer()
                viewModel.uiState.postValue(RegistrationViewModel.UiState.Idle)
            }

            is CallResult.Fail -> {
                viewModel.uiState.postValue(RegistrationViewModel.UiState.ApiError(result.error))
            }
        }
    }
}
