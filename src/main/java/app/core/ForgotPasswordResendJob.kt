package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.ui.identity.forgotpassword.ForgotPasswordViewModel
import com.fenrazo.anat.ui.identity.forgotpassword.ForgotPasswordViewModel.Event

internal suspend fun ForgotPasswordResendJob(
    viewModel: ForgotPasswordViewModel,
    id: String,
    dateOfBirth: String
) {

    // Reset is posted before the request so earlier events are cleared first.
    viewModel.events.postValue(Event.Reset)

    val request = viewModel.repository.verifyForgotPasswordUserInfo(
        id = id,
        dob = dateOfBirth
    )

    if (request is CallResult.Success<*>)
        viewModel.events.postValue(Event.Dismiss)

    else if (request is CallResult.Fail)
        viewModel.events.postValue(Event.Error(request.error))

    // The countdown restarts whatever the outcome, including on failure.
    viewModel.startOtpCountdown()
}
