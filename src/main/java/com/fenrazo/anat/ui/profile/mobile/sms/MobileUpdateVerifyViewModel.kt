/*
 * Drives verification of the code for a practitioner number update. A three-minute countdown
 * starts on creation and is posted as formatted text, while verifyCode checks the code locally
 * before sending it to the repository. Verification progress is kept in LiveData, and countdown
 * ticks are one-shot events.
 */
package com.fenrazo.anat.ui.profile.mobile.sms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.DateUtils2
import app.core.isFourChars
import com.fenrazo.anat.common.base.fragment.BaseViewModel
import com.fenrazo.anat.common.state.SingleLiveEvent
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.data.common.model.remote.ErrorObject
import com.fenrazo.anat.domain.practitioner.PractitionerRepository
import com.fenrazo.anat.domain.practitioner.model.UpdateNumberRequestVerify
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class MobileUpdateVerifyViewModel(
    internal val repository: PractitionerRepository
) : BaseViewModel() {

    internal val verifyState = MutableLiveData<VerifyState>()
    val verifyStateLiveData: LiveData<VerifyState> = verifyState

    private val countdown = SingleLiveEvent<String?>()
    val countdownEvents: SingleLiveEvent<String?> = countdown

    sealed class VerifyState {
        object Verifying : VerifyState()
        object Pending : VerifyState()
        object Verified : VerifyState()
        object InvalidCode : VerifyState()
        data class Error(val error: ErrorObject) : VerifyState()
    }

    init {
        startOtpCountdown()
    }

    // Posts the remaining time once per second, then null when the countdown ends.
    fun startOtpCountdown() = viewModelScope.launch {
        // This is 180 seconds. The loop runs 181 times, posting the formatted remaining time from
        // 180 down to 0, so the final null follows after about 181 seconds.
        val duration = TimeUnit.MINUTES.toSeconds(3)

        (0..duration).forEach { seconds ->
            countdown.postValue(DateUtils2.formatDuration(duration - seconds))
            delay(1000)
        }
        countdown.postValue(null)
    }

    fun verifyCode(code: String) {
        // A code that fails the four-character check is rejected synchronously with setValue and
        // makes no network call, so this must be called on the main thread.
        if (!code.isFourChars()) {
            verifyState.value = VerifyState.InvalidCode
            return
        }

        viewModelScope.launch {
            // Verifying is posted before the request, and the result then replaces it with
            // Verified or Error.
            verifyState.postValue(VerifyState.Verifying)
            val verify = UpdateNumberRequestVerify(code)
            val result = repository.verifyUpdatePractitionerNumber(verify)
            when (result) {
                is CallResult.Success -> verifyState.postValue(VerifyState.Verified)
                is CallResult.Fail -> verifyState.postValue(VerifyState.Error(result.error))
            }
        }
    }
}
