/*
 * Sends a create-account request built from the given email and password and reports the result on
 * uiState: Loading on success, or ApiError carrying the call's error on failure.
 */
package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.identity.model.CreateAccountRequest
import com.fenrazo.anat.ui.identity.registration.RegistrationViewModel

class CreateAccountCoroutine(
    private val viewModel: RegistrationViewModel,
    private val email: String?,
    private val password: String
) {

    suspend fun run() {
        // A null email is sent as an empty string, and the third request argument is always true.
        val req = CreateAccountRequest(email ?: "", password, true)
        when (val res = viewModel.identityRepository.createAccount(req)) {
            is CallResult.Success -> {
                viewModel.uiState.postValue(RegistrationViewModel.UiState.Loading)
            }

            is CallResult.Fail -> {
                viewModel.uiState.postValue(RegistrationViewModel.UiState.ApiError(res.error))
            }
        }
    }


}
