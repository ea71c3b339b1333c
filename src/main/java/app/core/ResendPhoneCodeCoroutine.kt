package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.practitioner.model.UpdateNumberRequest
import com.fenrazo.anat.ui.profile.mobile.sms.MobileUpdateVerifyViewModel

/**
 * "Resend the code" on the SMS screen: asks the server again for a code to [mobile] and, once it
 * is sent, starts the three-minute countdown again. A failure shows as the screen's error.
 */
suspend fun resendCodeCoroutine(viewModel: MobileUpdateVerifyViewModel, mobile: String) {
    when (val result = viewModel.repository.updatePractitionerNumber(UpdateNumberRequest(mobile))) {
        is CallResult.Success -> viewModel.startOtpCountdown()
        is CallResult.Fail -> viewModel.verifyState.postValue(MobileUpdateVerifyViewModel.VerifyState.Error(result.error))
    }
}
