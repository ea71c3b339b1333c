/*
 * Checks a national ID and password locally, then logs in through the identity repository on the
 * view model's coroutine scope. Request progress goes out through uiState as Loading, then Success
 * or Error. Field errors go out through events only when the local checks fail.
 */
package com.fenrazo.anat.ui.identity.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.core.isValidNationalId
import com.fenrazo.anat.common.base.fragment.BaseViewModel
import com.fenrazo.anat.common.state.SingleLiveEvent
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.identity.IdentityRepository
import com.fenrazo.anat.domain.identity.model.LoginRequest
import kotlinx.coroutines.launch

class LoginViewModel(private val identityRepository: IdentityRepository) : BaseViewModel() {

    private val uiState = SingleLiveEvent<UiState<Unit>>()
    @JvmField
    val uiStateLiveData: LiveData<UiState<Unit>> = uiState

    private val events = SingleLiveEvent<Event>()
    @JvmField
    val eventsLiveData: LiveData<Event> = events

    fun login(nid: String, password: String) {
        // Both checks must pass before any network call, and a non-empty password is the only
        // password rule applied here.
        val validation = isValidNationalId(nid) && password.isNotEmpty()

        if(validation) {
            viewModelScope.launch {
                uiState.postValue(UiState.Loading())
                val result = identityRepository.login(LoginRequest(nid, password, "password", "CLIENT_ID_PLACEHOLDER"))
                if(result is CallResult.Success)
                    uiState.postValue(UiState.Success(Unit))
                else if(result is CallResult.Fail)
                    uiState.postValue(UiState.Error(result.error))
            }
        } else {
            // On failure both field events are set one after the other, so each field's error is
            // shown or cleared. For example, a valid ID with an empty password gives
            // ShowIdError(false), then ShowPasswordError(true).
            events.value = if(!isValidNationalId(nid)) Event.ShowIdError(true) else Event.ShowIdError(false)
            if(password.isEmpty())
                events.value = Event.ShowPasswordError(true)
            else
                events.value = Event.ShowPasswordError(false)
        }
    }

    sealed class Event {
        data class ShowIdError(val isVisible: Boolean) : Event()
        data class ShowPasswordError(val isVisible: Boolean) : Event()
    }
}
