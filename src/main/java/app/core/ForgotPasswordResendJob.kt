/*
 * Re-sends the forgot-password ID and date of birth through the view model's identity repository
 * and reports the outcome as events: Reset first, then Dismiss on success or Error carrying the
 * failure's error. The class wraps that suspend function as a launchable suspend (CoroutineScope)
 * -> Unit block, forwarding its three stored values and ignoring the scope.
 */
package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.ui.identity.forgotpassword.ForgotPasswordViewModel
import com.fenrazo.anat.ui.identity.forgotpassword.ForgotPasswordViewModel.Event
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun ForgotPasswordResendJob(
    viewModel: ForgotPasswordViewModel,
    id: String,
    dateOfBirth: String
) {

    viewModel.events.postValue(Event.Reset)

    val request = viewModel.identityRepository.verifyForgotPasswordUserInfo(
        id = id,
        dob = dateOfBirth
    )

    if (request is CallResult.Success<*>)
        viewModel.events.postValue(Event.Dismiss)

    else if (request is CallResult.Fail)
        viewModel.events.postValue(Event.Error(request.error))

    // Runs after either branch, so the countdown restarts whether the resend succeeded or failed.
    viewModel.startOtpCountdown()
}

/**
 * The resend block the forgot-password verify-phone screen launches in the view model's scope.
 * The trailing continuation argument of the callers is not used.
 */
class ForgotPasswordResendJob(
    private val viewModel: ForgotPasswordViewModel,
    private val id: String,
    private val dateOfBirth: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ForgotPasswordResendJob(viewModel, id, dateOfBirth)
}
