/*
 * Checks an email address and submits it to the practitioner repository, reporting progress as
 * EmailUpdateState values on an observable LiveData. An address that fails isValidEmail produces
 * ShowEmailError(true) and no request. A valid one first clears the error synchronously, then a
 * coroutine posts Loading, awaits the update and posts Loaded or Error with the failure's
 * ErrorObject.
 */
package com.fenrazo.anat.ui.profile.email

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.isValidEmail
import com.fenrazo.anat.common.base.fragment.BaseViewModel
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.data.common.model.remote.ErrorObject
import com.fenrazo.anat.domain.practitioner.PractitionerRepository
import com.fenrazo.anat.domain.practitioner.model.UpdateEmailRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class EmailUpdateViewModel @Inject constructor(private val repository: PractitionerRepository) : BaseViewModel() {
    private val stateEvents = MutableLiveData<EmailUpdateState>()
    val state: LiveData<EmailUpdateState> get() = stateEvents

    fun updateEmail(email: String) {
        // Returning here keeps the repository from being called with an address the shared
        // validator rejects.
        if (!isValidEmail(email)) {
            stateEvents.value = EmailUpdateState.ShowEmailError(true)
            return
        }
        stateEvents.value = EmailUpdateState.ShowEmailError(false)
        viewModelScope.launch {
            // postValue is used inside the coroutine, so these states may be delivered later, on
            // the main thread.
            stateEvents.postValue(EmailUpdateState.Loading)
            val result = repository.updatePractitionerEmail(UpdateEmailRequest(email))
            if (result is CallResult.Success) {
                stateEvents.postValue(EmailUpdateState.Loaded)
            } else if (result is CallResult.Fail) {
                stateEvents.postValue(EmailUpdateState.Error(result.error))
            }
        }
    }

    sealed class EmailUpdateState {
        object Loading : EmailUpdateState()
        object Loaded : EmailUpdateState()
        data class Error(val error: ErrorObject) : EmailUpdateState()
        data class ShowEmailError(val isVisible: Boolean) : EmailUpdateState()
    }
}
