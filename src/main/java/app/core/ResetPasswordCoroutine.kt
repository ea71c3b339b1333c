/*
 * Wraps the password reset as a suspend function over a CoroutineScope that reports its progress
 * through the view model's resetState LiveData.
 */
package app.core

import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.identity.model.ChangePasswordRequest
import com.fenrazo.anat.ui.identity.forgotpassword.ForgotPasswordViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Sets the new password with the token kept from the verified SMS code. The trailing
 * continuation argument is not used.
 */
class ResetPasswordCoroutine(
    private val viewModel: ForgotPasswordViewModel,
    private val password: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Loading is posted before the call, and the result then replaces it with Success(true) or
        // Error.
        viewModel.resetState.postValue(UiState.Loading())
        // The scope argument is not used, so the call runs in whatever context invokes this block.
        when (val result = viewModel.identityRepository.changePassword(ChangePasswordRequest(password))) {
            is CallResult.Success -> viewModel.resetState.postValue(UiState.Success(true))
            is CallResult.Fail -> viewModel.resetState.postValue(UiState.Error(result.error))
        }
    }
}
