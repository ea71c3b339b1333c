/*
 * Holds the practitioner profile screen's data, fetching each part in its own coroutine on
 * viewModelScope and publishing it through a writable holder exposed as plain LiveData. Every
 * fetch follows one pattern: post Loading, call a repository, then post Success with the data or
 * Error with the failure from CallResult. loadProfile starts the full-info, personal-info,
 * publications and memberships requests together with no order between them, plus the avatar load.
 * renewLicense reports through the message event and then reloads the full info so the screen
 * shows the renewed licence.
 */
package com.fenrazo.anat.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.loadPractitionerPhotoCoroutine
import com.fenrazo.anat.common.base.fragment.BaseViewModel
import com.fenrazo.anat.common.state.SingleLiveEvent
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.identity.IdentityRepository
import com.fenrazo.anat.domain.practitioner.PractitionerRepository
import com.fenrazo.anat.domain.practitioner.getMemberships
import com.fenrazo.anat.domain.practitioner.getPublications
import com.fenrazo.anat.domain.practitioner.model.FullPractitionerInfo
import com.fenrazo.anat.domain.practitioner.model.PersonalPractitionerInfo
import com.fenrazo.anat.domain.practitioner.model.PractitionerMembershipListResponse
import com.fenrazo.anat.domain.practitioner.model.PublicationsResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ProfileViewModel(
    internal val identityRepository: IdentityRepository,
    internal val practitionerRepository: PractitionerRepository,
    private val background: CoroutineDispatcher
) : BaseViewModel() {

  /**
   * Each writable holder and its public alias are the same instance, so observers of the alias
   * receive every postValue made here.
   */
  internal val personalInfoData = MutableLiveData<UiState<PersonalPractitionerInfo?>>()
  val personalInfo: LiveData<UiState<PersonalPractitionerInfo?>> = personalInfoData

  private val messageEvent = SingleLiveEvent<UiState<String>>()
  val message: LiveData<UiState<String>> = messageEvent

  private val fullInfoData = MutableLiveData<UiState<FullPractitionerInfo?>>()
  val fullInfo: LiveData<UiState<FullPractitionerInfo?>> = fullInfoData

  internal val publicationsData = MutableLiveData<UiState<PublicationsResponse?>>()
  val publications: LiveData<UiState<PublicationsResponse?>> = publicationsData

  internal val membershipsData = MutableLiveData<UiState<PractitionerMembershipListResponse?>>()
  val memberships: LiveData<UiState<PractitionerMembershipListResponse?>> = membershipsData

  internal val statusEvent = SingleLiveEvent<Int>()
  val status: LiveData<Int> = statusEvent

  /**
   * Returns the Deferred so callers such as renewLicense can wait for the reload to finish;
   * postValue hands each value to the main thread, so it works from any coroutine context.
   */
  fun getFullPractitionerInfoAsync(): Deferred<Unit> = viewModelScope.async {
    fullInfoData.postValue(UiState.Loading())

    when (val res = identityRepository.getFullPractitionerInfo()) {

      is CallResult.Success ->
        fullInfoData.postValue(
          UiState.Success(res.data)
        )

      is CallResult.Fail ->
        fullInfoData.postValue(
          UiState.Error(res.error)
        )
    }
  }

  fun loadProfile() {

    // Not awaited, so the full-info fetch runs alongside the three requests below, and each
    // section updates on its own as its result arrives.
    getFullPractitionerInfoAsync()

    viewModelScope.async {
      personalInfoData.postValue(UiState.Loading())

      when (val res = practitionerRepository.getPersonalPractitionerInfo()) {
        is CallResult.Success -> personalInfoData.postValue(UiState.Success(res.data))
        is CallResult.Fail -> personalInfoData.postValue(UiState.Error(res.error))
      }
    }
    viewModelScope.async {
      publicationsData.postValue(UiState.Loading())

      when (val res = practitionerRepository.getPublications()) {
        is CallResult.Success -> publicationsData.postValue(UiState.Success(res.data))
        is CallResult.Fail -> publicationsData.postValue(UiState.Error(res.error))
      }
    }
    viewModelScope.async {
      membershipsData.postValue(UiState.Loading())

      when (val res = practitionerRepository.getMemberships()) {
        is CallResult.Success -> membershipsData.postValue(UiState.Success(res.data))
        is CallResult.Fail -> membershipsData.postValue(UiState.Error(res.error))
      }
    }

    // The avatar (by the saved gender) goes to statusEvent, exposed as status.
    viewModelScope.launch { loadPractitionerPhotoCoroutine(this@ProfileViewModel) }
  }

  /**
   * Asks the identity server to refresh the licence. Success carries the saved registration
   * number for the confirmation text; the full info is reloaded after either outcome.
   */
  fun renewLicense() {
    viewModelScope.launch {
      messageEvent.postValue(UiState.Loading())
      val saved = identityRepository.getSavedFullPractitionerInfo()
      // Read before the refresh call; a failed lookup or a missing number yields an empty string
      // instead of stopping the renewal.
      val registrationNumber = (saved as? CallResult.Success)?.data?.registrationNumber ?: ""
      when (val res = identityRepository.refreshLicense()) {
        is CallResult.Success -> messageEvent.postValue(UiState.Success(registrationNumber))
        is CallResult.Fail -> messageEvent.postValue(UiState.Error(res.error))
      }
      // Runs after the renewal result is posted, whether it succeeded or failed, and suspends
      // until the full info has been posted again.
      getFullPractitionerInfoAsync().await()
    }
  }
}
