/*
 * Drives a three-screen account registration: it checks the entered details, sends the register
 * request, runs a three-minute code countdown, verifies the code and creates the account. Every
 * outcome reaches the screens as a UiState on the single uiState stream, so callers watch that
 * stream rather than reading return values. Validation and the two setter methods set the value
 * directly, which LiveData allows only on the main thread; the network calls run in viewModelScope
 * and post their results. The countdown has its own stream, otpTimer, and restartOtpTimer is the
 * path that keeps a single countdown running.
 */
package com.fenrazo.anat.ui.identity.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.core.CreateAccountCoroutine
import app.core.DateUtils2
import app.core.ResendAccountCodeCoroutine
import app.core.isFourChars
import app.core.isNull
import app.core.isValidEmail
import app.core.isValidNationalId
import com.fenrazo.anat.common.base.fragment.BaseViewModel
import com.fenrazo.anat.common.state.SingleLiveEvent
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.data.common.model.remote.ErrorObject
import com.fenrazo.anat.domain.identity.IdentityRepository
import com.fenrazo.anat.domain.identity.model.FormError
import com.fenrazo.anat.domain.identity.model.RegisterAccountRequest
import com.fenrazo.anat.domain.identity.model.RegistrationInputs
import com.fenrazo.anat.domain.identity.model.VerifyCreateAccountRequest
import com.fenrazo.practitioner.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class RegistrationViewModel(
    val identityRepository: IdentityRepository,
) : BaseViewModel() {

    /**
     * One state stream for the three registration screens, which share this activity-scoped view
     * model.
     */
    val uiState = SingleLiveEvent<UiState>()

    /**
     * Remembers the countdown started by restartOtpTimer so that the next restart can cancel it;
     * it stays null until the first restart.
     */
    private var otpTimerJob: Job? = null
    private val _otpTimer = SingleLiveEvent<String>()
    val otpTimer: LiveData<String> = _otpTimer

    // Counts down from three minutes, posting the remaining time every second and null at the end
    fun createOtpTimerJob(): Job = viewModelScope.launch {
        val seconds: Long = TimeUnit.MINUTES.toSeconds(3)
        // The range is inclusive, so 180 seconds gives 181 posts, from formatDuration(180) down to
        // formatDuration(0), before the final null.
        for (second in 0..seconds) {
            _otpTimer.postValue(DateUtils2.formatDuration(seconds - second))
            delay(1000) // will resume after --> (1000ms)
        }
        _otpTimer.postValue(null)
    }

    fun restartOtpTimer() {
        // Both branches start a fresh countdown; the else branch first cancels the old one so that
        // two loops never post to _otpTimer at once.
        otpTimerJob = if (otpTimerJob.isNull()) {
            createOtpTimerJob()
        } else {
            otpTimerJob?.cancel()
            createOtpTimerJob()
        }
    }

    fun verifyCode(code: String) = viewModelScope.launch {
        // A code that fails isFourChars ends the call here without any repository request.
        if (!code.isFourChars()) {
            uiState.postValue(UiState.InvalidCode)
            return@launch
        }

        val result = identityRepository.verifyCreatingAccount(VerifyCreateAccountRequest(code))
        when (result) {
            is CallResult.Success -> uiState.postValue(UiState.VerifySuccess)
            is CallResult.Fail -> uiState.postValue(UiState.ApiError(result.error))
        }
    }

    /**
     * Checks the account details of the first step; each invalid field gets its own error, and
     * only valid inputs go on as a register request.
     */
    fun verifyRegistrationInputs(email: String, id: String, birthDate: String) {
        // Every check runs even after one fails, so a single call can set several field errors
        // before deciding on OnValidInputs.
        var valid = true
        if (!isValidEmail(email)) {
            uiState.value = UiState.ShowValidationError(FormError(RegistrationInputs.EMAIL.key, R.string.invalid_email))
            valid = false
        }
        if (!isValidNationalId(id)) {
            uiState.value = UiState.ShowValidationError(FormError(RegistrationInputs.ID.key, R.string.invalid_id))
            valid = false
        }
        if (birthDate.isBlank()) {
            uiState.value = UiState.ShowValidationError(FormError(RegistrationInputs.BIRTH_DATE.key, R.string.validation_necessary_error))
            valid = false
        }
        // Only the request gets the trimmed email; isValidEmail was given the untrimmed text.
        if (valid) uiState.value = UiState.OnValidInputs(RegisterAccountRequest(email.trim(), id, birthDate))
    }

    /**
     * The server answers with the mobile number the code was sent to; it travels on in the request
     * to the verification screen.
     */
    fun registerAccount(request: RegisterAccountRequest) = viewModelScope.launch {
        when (val result = identityRepository.registerAccount(request)) {
            is CallResult.Success -> {
                // Writes into the caller's request object, and stores null when the response has
                // no data.
                request.mobile = result.data?.mobile
                uiState.postValue(UiState.OnRegisterAccount(request))
            }
            is CallResult.Fail -> uiState.postValue(UiState.ApiError(result.error))
        }
    }

    /**
     * The resend and create-account work runs inside viewModelScope, so it is cancelled when this
     * view model is cleared.
     */
    fun resendCode() = viewModelScope.launch { ResendAccountCodeCoroutine(this@RegistrationViewModel)() }

    fun createAccount(email: String?, password: String) = viewModelScope.launch {
        CreateAccountCoroutine(this@RegistrationViewModel, email, password).run()
    }

    /**
     * Sets the state at once rather than posting it, so a caller must be on the main thread.
     */
    fun showValidationError(error: FormError) {
        uiState.value = UiState.ShowValidationError(error)
    }

    /**
     * Passes an already checked password on to the screens as a state; nothing here validates it.
     */
    fun onValidPassword(password: String) {
        uiState.value = UiState.OnValidPassword(password)
    }

    /**
     * The data classes carry the payload the next screen needs, such as the request that gains its
     * mobile number; the objects are plain signals with no data.
     */
    sealed class UiState {

        data class ShowValidationError(val error: FormError) : UiState()
        data class ApiError(val error: ErrorObject) : UiState()

        object Idle : UiState()
        object Loading : UiState()
        object Done : UiState()

        data class OnValidInputs(val request: RegisterAccountRequest) : UiState()
        data class OnValidPassword(val password: String) : UiState()
        data class OnRegisterAccount(val request: RegisterAccountRequest) : UiState()

        object InvalidCode : UiState()
        object VerifySuccess : UiState()
    }
}
