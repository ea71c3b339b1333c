package com.fenrazo.anat.ui.identity.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.core.DateUtils2
import app.core.isFourChars
import app.core.isNull
import com.fenrazo.anat.common.base.fragment.BaseViewModel
import com.fenrazo.anat.common.state.SingleLiveEvent
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.data.common.model.remote.ErrorObject
import com.fenrazo.anat.domain.identity.IdentityRepository
import com.fenrazo.anat.domain.identity.model.FormError
import com.fenrazo.anat.domain.identity.model.RegisterAccountRequest
import com.fenrazo.anat.domain.identity.model.VerifyCreateAccountRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class RegistrationViewModel(
    private val identityRepository: IdentityRepository,
) : BaseViewModel() {

    private val _events = SingleLiveEvent<Event>()
    val events: LiveData<Event> = _events

    private var otpTimerJob: Job? = null
    private val _otpTimer = SingleLiveEvent<String>()
    val otpTimer: LiveData<String> = _otpTimer

    // Counts down from three minutes, posting the remaining time every second and null at the end
    fun createOtpTimerJob(): Job = viewModelScope.launch {
        val seconds: Long = TimeUnit.MINUTES.toSeconds(3)
        // The range is inclusive, so 181 values are posted: 180 down to 0 seconds remaining. Zero
        // stays shown for one second before null is posted.
        for (second in 0..seconds) {
            _otpTimer.postValue(DateUtils2.formatDuration(seconds - second))
            delay(1000) // will resume after --> (1000ms)
        }
        // Null marks expiry, so observers must accept a null value.
        _otpTimer.postValue(null)
    }

    fun restartOtpTimer() {
        // Any running countdown is cancelled before a new one starts, so two timers never post to
        // the same LiveData. The old job stops at its next delay.
        otpTimerJob = if (isNull(otpTimerJob)) {
            createOtpTimerJob()
        } else {
            otpTimerJob?.cancel()
            createOtpTimerJob()
        }
    }

    fun verifyAccount(code: String) = viewModelScope.launch {
        // A malformed code posts InvalidCode and returns, so the repository is never called.
        if (!isFourChars(code)) {
            _events.postValue(Event.InvalidCode)
            return@launch
        }

        val result = identityRepository.verifyCreatingAccount(VerifyCreateAccountRequest(code))
        when (result) {
            is CallResult.Success -> _events.postValue(Event.AccountVerified)
            is CallResult.Fail -> _events.postValue(Event.Error(result.error))
        }
    }

    sealed class Event {

        data class ShowValidationError(val error: FormError) : Event()
        data class Error(val error: ErrorObject) : Event()

        object Loading : Event()
        object Done : Event()

        data class OnValidInputs(val data: RegisterAccountRequest) : Event()
        data class OnValidPassword(val password: String) : Event()
        data class OnRegisterAccount(val data: RegisterAccountRequest) : Event()

        object InvalidCode : Event()
        object AccountVerified : Event()
    }
}
