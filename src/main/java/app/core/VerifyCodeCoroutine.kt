package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.identity.model.ForgotPasswordSmsRequest
import com.fenrazo.anat.ui.identity.forgotpassword.ForgotPasswordViewModel
import com.fenrazo.anat.ui.identity.forgotpassword.ForgotPasswordViewModel.Event
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Checks the forgot-password SMS code. On success the repository keeps the returned token for the
 * password change. The trailing continuation argument is not used.
 */
class VerifyCodeCoroutine(
    private val viewModel: ForgotPasswordViewModel,
    private val code: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.events.postValue(Event.Loading)
        when (val result = viewModel.identityRepository.verifyForgotPasswordSms(ForgotPasswordSmsRequest(code, null))) {
            is CallResult.Success -> viewModel.events.postValue(Event.CodeVerified)
            is CallResult.Fail -> viewModel.events.postValue(Event.Error(result.error))
        }
    }
}
