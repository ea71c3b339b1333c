package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.ui.identity.login.VerifyPhoneViewModel
import com.fenrazo.anat.ui.identity.login.VerifyPhoneViewModel.Event
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

private suspend fun VerifyPhoneViewModel.ResendCodeCoroutine() {
    events.postValue(Event.Loading)
    when (val result = identityRepository.resendCodeLogin()) {
        is CallResult.Success -> {
            events.postValue(Event.Idle)
        }

        is CallResult.Fail -> events.postValue(Event.Error(result.error))
    }
    // The countdown restarts whether the resend succeeded or failed.
    startOtpCountdown()
}

/**
 * The resend block the verify-phone screen launches in the view model's scope. The trailing
 * continuation argument of the callers is not used.
 */
class ResendCodeCoroutine(
    private val viewModel: VerifyPhoneViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.ResendCodeCoroutine()
}
