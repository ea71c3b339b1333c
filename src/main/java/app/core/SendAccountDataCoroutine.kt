package app.core

import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.ui.identity.forgotpassword.ForgotPasswordViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Sends the national id and date of birth of the forgot-password first step; the server then
 * sends the SMS code. The trailing continuation argument is not used.
 */
class SendAccountDataCoroutine(
    private val viewModel: ForgotPasswordViewModel,
    private val id: String,
    private val dateOfBirth: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.postValue(UiState.Loading())
        when (val result = viewModel.identityRepository.verifyForgotPasswordUserInfo(id = id, dob = dateOfBirth)) {
            is CallResult.Success -> viewModel.uiState.postValue(UiState.Success(Unit))
            is CallResult.Fail -> viewModel.uiState.postValue(UiState.Error(result.error))
        }
    }
}
