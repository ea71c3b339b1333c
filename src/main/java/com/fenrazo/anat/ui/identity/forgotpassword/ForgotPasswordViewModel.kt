package com.fenrazo.anat.ui.identity.forgotpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.core.DateUtils2
import app.core.isPasswordValid
import com.fenrazo.anat.common.base.fragment.BaseViewModel
import com.fenrazo.anat.common.state.SingleLiveEvent
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.model.remote.ErrorObject
import com.fenrazo.anat.domain.identity.IdentityRepository
import com.fenrazo.practitioner.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class ForgotPasswordViewModel(
    val identityRepository: IdentityRepository
) : BaseViewModel() {

    //Date formatting
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).apply {
        // The device locale is not used for the date symbols, so digits and names always come out
        // in English.
        dateFormatSymbols = DateFormatSymbols(Locale.ENGLISH)
    }

    @JvmField val uiState = SingleLiveEvent<UiState<Unit>>()
    @JvmField
    val uiStateLiveData: LiveData<UiState<Unit>> = uiState

    @JvmField val events = SingleLiveEvent<Event>()
    val eventsLiveData: LiveData<Event> = events

    @JvmField val otpCountdown = SingleLiveEvent<String>()
    val otpCountdownLiveData = otpCountdown

    @JvmField val resetState = SingleLiveEvent<UiState<Boolean>>()
    @JvmField
    val resetResultLiveData: LiveData<UiState<Boolean>> = resetState

    //Validations for the password.
    private val passwordValidation = SingleLiveEvent<Event>()
    @JvmField
    val validationLiveData: LiveData<Event> = passwordValidation

    /** The same validation events, posted by the screens' own checks (ID, date of birth, reset). */
    @JvmField val mutableValidationLiveData = passwordValidation

    private var otpCountdownJob: Job? = null

    /**
     * There is two validations the first one for the password try.
     * there is a validation for the password confirm.
     * @param password the password input by the user.
     * @param confirmPassword the confirmed password.
     */

    fun validatePassword(password: String) {
        if (!isPasswordValid(password))
            // The same message resource is sent whether or not the password is valid; the flag
            // alone decides visibility, so a valid entry hides an error shown earlier.
            passwordValidation.value = Event.ShowPasswordError(R.string.invalid_password, true)
        else
            passwordValidation.value = Event.ShowPasswordError(R.string.invalid_password, false)
    }

    fun validatePasswordConfirmation(password: String, confirmPassword: String) {
        // Exact string comparison with no trimming, so two empty inputs count as a match.
        if (password != confirmPassword)
            passwordValidation.value = Event.ShowConfirmPasswordError(R.string.invalid_pass_confirmation, true)
        else
            passwordValidation.value = Event.ShowConfirmPasswordError(R.string.invalid_pass_confirmation, false)
    }

    /**
     * Each call launches its own coroutine and cancels the one started before, so a restarted
     * countdown never interleaves with an old one.
     */
    fun startOtpCountdown() = viewModelScope.launch {
        val seconds = TimeUnit.MINUTES.toSeconds(3)
        // The range is inclusive, so 0..180 posts 181 values, from the full 180 seconds down to
        // zero, about one per second.
        for (second in 0L..seconds) {
            otpCountdown.postValue(DateUtils2.formatDuration(seconds - second))
            delay(1000)
        }
        // Null is posted after zero to mark the end of the countdown, so observers must handle a
        // null value.
        otpCountdown.postValue(null)
    }.also { job ->
        otpCountdownJob?.cancel()
        otpCountdownJob = job
    }

    sealed class Event {
        data class ShowIdError(@JvmField val isErrorVisible: Boolean) : Event()
        data class ShowDateOfBirthValue(@JvmField val isErrorVisible: Boolean) : Event()
        object Reset : Event()
        object Submit : Event()
        object Dismiss : Event()
        object Cancel : Event()
        data class Error(@JvmField val error: ErrorObject) : Event()
        data class ShowPasswordError(@JvmField val messageResource: Int, @JvmField val isVisible: Boolean) : Event()
        data class ShowConfirmPasswordError(@JvmField val messageResource: Int, @JvmField val isVisible: Boolean) : Event()
        object Loading : Event()
        object CodeVerified : Event()
        object Idle : Event()
        object InvalidCode : Event()
    }
}
