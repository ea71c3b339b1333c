package com.fenrazo.anat.ui.services.prescription.license

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.RefreshLicenseBlock
import com.fenrazo.anat.common.base.fragment.BaseViewModel
import com.fenrazo.anat.common.state.SingleLiveEvent
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.identity.IdentityRepository
import com.fenrazo.anat.domain.practitioner.model.FullPractitionerInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Licence-expiration screen: the practitioner's licence (state) and the outcome of a refresh
 * (message, carrying the registration number on success).
 */
class LicenseExpirationViewModel(
    val identityRepository: IdentityRepository,
    val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {
    val mutableState = MutableLiveData<UiState<FullPractitionerInfo?>>()
    val state: LiveData<UiState<FullPractitionerInfo?>> = mutableState
    val messageEvent = SingleLiveEvent<UiState<String?>>()
    val message: LiveData<UiState<String?>> = messageEvent

    init {
        // Loads the practitioner from the server as soon as the screen's view model exists.
        viewModelScope.launch(ioDispatcher) {
            mutableState.postValue(UiState.Loading())
            when (val result = identityRepository.getFullPractitionerInfo()) {
                is CallResult.Success -> mutableState.postValue(UiState.Success(result.data))
                is CallResult.Fail -> mutableState.postValue(UiState.Error(result.error))
            }
        }
    }

    /** Refreshes the licence (RefreshLicenseBlock). */
    fun refreshLicense(): Job = viewModelScope.launch(ioDispatcher) { RefreshLicenseBlock(this@LicenseExpirationViewModel).run() }

    /** Fetches the practitioner again, then hands it (null when the fetch failed) to request. */
    fun launchRequest(request: (FullPractitionerInfo?) -> Unit): Job = viewModelScope.launch(ioDispatcher) {
        val result = identityRepository.getFullPractitionerInfo()
        request((result as? CallResult.Success)?.data)
    }
}
