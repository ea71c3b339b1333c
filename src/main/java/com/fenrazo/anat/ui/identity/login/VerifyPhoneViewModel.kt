/*
 * Runs a three-minute OTP countdown from construction and verifies an SMS code through the
 * identity repository. The countdown posts mm:ss strings to countdown, then null when it ends.
 * Verification goes to events as Loading, then Success or Error, or InvalidCode when the code
 * fails isFourChars.
 */
package com.fenrazo.anat.ui.identity.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.isFourChars
import com.fenrazo.anat.common.base.fragment.BaseViewModel
import com.fenrazo.anat.common.state.SingleLiveEvent
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.data.common.model.remote.ErrorObject
import com.fenrazo.anat.domain.identity.IdentityRepository
import com.fenrazo.anat.domain.identity.model.DataSmsRequest
import com.fenrazo.anat.domain.identity.model.VerifySmsRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class VerifyPhoneViewModel(val identityRepository: IdentityRepository) :
    BaseViewModel() {

    /**
     * This is a plain MutableLiveData, so the last event is kept and delivered again to any new
     * observer.
     */
    val events = MutableLiveData<Event>()
    val eventsLiveData: LiveData<Event> = events

    private val countdown = SingleLiveEvent<String>()
    val countdownLiveData = countdown

    private var countdownJob: Job? = null

    init {
        // The timer starts as soon as the view model is created, before any screen asks for it.
        startOtpCountdown()
    }

    /**
     * A new countdown replaces the running one, so a resend never leaves two timers posting.
     */
    fun startOtpCountdown() = viewModelScope.launch  {
        val seconds = TimeUnit.MINUTES.toSeconds(3)

        // The range is inclusive, so 181 values are posted one second apart, from 03:00 down to
        // 00:00.
        for (second in 0L..seconds) {
            // The remaining seconds become a Date that many milliseconds after the epoch.
            // Formatting that Date in UTC as mm:ss shows the time left; for example, 170 seconds
            // left gives 02:50.
            val date = Date((seconds - second) * 1000)
            val dateFormatter = SimpleDateFormat("mm:ss", Locale.ENGLISH)
            dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
            val dateString = dateFormatter.format(date)

            countdown.postValue(dateString)
            delay(1000)
        }

        // The null after 00:00 tells observers the countdown has finished.
        countdown.postValue(null)
    }.also { job ->
        countdownJob?.cancel()
        countdownJob = job
    }

    fun verifyCode(code: String) {
        // Only a code that passes isFourChars reaches the repository. Any other code sets
        // InvalidCode synchronously.
        if(code.isFourChars()) {
            viewModelScope.launch {
                events.postValue(Event.Loading)
                val result = identityRepository.verifyCodeLogin(VerifySmsRequest(DataSmsRequest(code)))
                if(result is CallResult.Success)
                    events.postValue(Event.Success)
                else if(result is CallResult.Fail)
                    events.postValue(Event.Error(result.error))
            }
        } else
            events.value = Event.InvalidCode
    }

    sealed class Event {
        object Loading : Event()
        object Success : Event()
        object Idle : Event()
        object InvalidCode : Event()
        data class Error(val error: ErrorObject) : Event()
    }
}
