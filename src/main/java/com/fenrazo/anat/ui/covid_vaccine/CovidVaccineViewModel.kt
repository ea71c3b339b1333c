package com.fenrazo.anat.ui.covid_vaccine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.CovidVaccineActions
import app.core.CovidSurveyEvent
import app.core.CovidVaccineEvent
import app.core.CovidVaccineViewState
import app.core.LoadingStateUpdate
import app.core.VaccinationStatusJob
import app.core.retryWithBackoffDefault
import com.fenrazo.anat.common.base.fragment.BaseViewModel
import com.fenrazo.anat.common.state.SingleLiveEvent
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.covid_vaccine.CovidVaccineRepository
import com.fenrazo.anat.domain.identity.IdentityRepository
import com.fenrazo.anat.domain.practitioner.PractitionerRepository
import com.fenrazo.anat.domain.practitioner.model.FullPractitionerInfo
import com.fenrazo.anat.domain.practitioner.model.PersonalPractitionerInfo
import kotlinx.coroutines.CoroutineDispatcher
import com.google.gson.JsonObject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CovidVaccineViewModel(
  private val identityRepository: IdentityRepository,
  private val practitionerRepository: PractitionerRepository,
  val covidVaccineRepository: CovidVaccineRepository,
  val dispatcher: CoroutineDispatcher
) : BaseViewModel() {

  companion object {
    /**
     * Runs CovidVaccineActions.Reset as an update block on the current or default state.
     */
    @JvmStatic
    fun resetState(viewModel: CovidVaccineViewModel) {
      viewModel.updateState(CovidVaccineActions.Reset)
    }
  }

  fun getCurrentState() =
    mutableState.value

  // Starts with a state, so updateState always changes this one instance and getCurrentState sees
  // each change at once, before the posted value reaches the observers.
  val mutableState = MutableLiveData(CovidVaccineViewState())
  val state: LiveData<CovidVaccineViewState>
    get() = mutableState

  val singleEvent = SingleLiveEvent<CovidVaccineEvent>()
  val event: LiveData<CovidVaccineEvent>
    get() = singleEvent

  /**
   * Mutates the current state object in place and posts that same instance. With no state yet, it
   * starts from a default CovidVaccineViewState.
   */
  fun updateState(block: CovidVaccineViewState.() -> Unit) {
    mutableState.apply {
      val state = value ?: CovidVaccineViewState()
      state.block()
      postValue(state)
    }
  }

  /** The dashboard's "learn more": checks the practitioner's vaccination status. */
  fun fetchFullInfo() {
    viewModelScope.launch(dispatcher) { VaccinationStatusJob(this@CovidVaccineViewModel) }
  }

  /**
   * Sends the application the survey page built; the outcome comes back as a CovidSurveyEvent.
   * The service's not-ok answer carries the reason, a failed call shows the server error.
   */
  fun submitVaccinationApplication(application: JsonObject) {
    updateState(LoadingStateUpdate)
    viewModelScope.launch(dispatcher) {
      val result = covidVaccineRepository.submitVaccinationApplication(application)
      resetState(this@CovidVaccineViewModel)
      val response = (result as? CallResult.Success)?.data
      singleEvent.postValue(
        when {
          response == null -> CovidSurveyEvent.ServerError
          response.ok -> CovidSurveyEvent.Success(response.message)
          else -> CovidSurveyEvent.Error(response.message)
        }
      )
    }
  }

  // Loads both practitioner infos in parallel; returns null unless both calls succeed.
  suspend fun updatePractitionerInfo(): Pair<FullPractitionerInfo, PersonalPractitionerInfo>? {
    // Runs in viewModelScope rather than the caller's scope, so clearing the ViewModel cancels
    // both calls.
    val identityDeferred = viewModelScope.async {
      retryWithBackoffDefault {
        identityRepository.getFullPractitionerInfo()
      }
    }

    val personalDeferred = viewModelScope.async {
      retryWithBackoffDefault {
        practitionerRepository.getPersonalPractitionerInfo()
      }
    }

    // Both calls are started before either await. An exception from either is rethrown here.
    val identityResult = identityDeferred.await()
    val personalResult = personalDeferred.await()

    if (identityResult is CallResult.Success && personalResult is CallResult.Success) {
      // Throws if a Success carries null data.
      val identity = identityResult.data!!
      val personal = personalResult.data!!

      return Pair(identity, personal)
    }

    return null
  }
}
