package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.ui.identity.login.VerifyPhoneViewModel
import com.fenrazo.anat.ui.identity.login.VerifyPhoneViewModel.Event

private suspend fun VerifyPhoneViewModel.ResendCodeCoroutine() {
    otpState.postValue(Event.Loading)
    when (val result = repository.resendCodeLogin()) {
        is CallResult.Success -> {
            otpState.postValue(Event.Idle)
        }

        is CallResult.Fail -> otpState.postValue(Event.Error(result.error))
    }
    // The countdown restarts whether the resend succeeded or failed.
    startOtpCountdown()
}
