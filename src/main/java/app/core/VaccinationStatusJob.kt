/*
 * Loads the practitioner's data, then checks the vaccination application status and turns the
 * answer into a single event or a follow-up job. The view model's state is set to loading, filled
 * with the practitioner info, and read back through getCurrentState when the request is built.
 * Every ending except the status-2 path resets the state before posting a CovidVaccineEvent.
 * Status 2 hands off to RegisterExternalCoroutine, while other statuses, a not-ok response and a
 * failed call each post their own event.
 */
package app.core

import androidx.lifecycle.viewModelScope
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.covid_vaccine.model.RequestRegisterExternal
import com.fenrazo.anat.domain.practitioner.model.FullPractitionerInfo
import com.fenrazo.anat.domain.practitioner.model.PersonalPractitionerInfo
import com.fenrazo.anat.domain.practitioner.model.PractitionerKt.getDateOfBirth
import com.fenrazo.anat.ui.covid_vaccine.CovidVaccineViewModel
import java.util.Locale
import kotlinx.coroutines.launch

suspend fun VaccinationStatusJob(viewModel: CovidVaccineViewModel) {
    viewModel.updateState(LoadingStateUpdate)
    val p: Pair<FullPractitionerInfo, PersonalPractitionerInfo?>? = viewModel.updatePractitionerInfo()

    // Without practitioner info there is no national ID to check, so the job stops with Failure.
    if (p == null) {
        CovidVaccineViewModel.resetState(viewModel = viewModel)
        viewModel.singleEvent.postValue(CovidVaccineEvent.Failure)
        return
    }

    viewModel.updateState {
        fullPractitionerInfo = p.first
        personalPractitionerInfo = p.second
    }

    when (val result = retryWithBackoffDefault {
        // toLong throws NumberFormatException when the national ID is not a valid Long number.
        viewModel.covidVaccineRepository.checkVaccinationApplicationStatus(identityNumber = p.first.nationalId.toLong())
    }) {
        is CallResult.Success -> {
            val status = result.data
            if (status != null && status.ok) {
                // A missing status body or statusId counts as 0 and falls into the else branch.
                when (status.data?.statusId ?: 0) {
                    2 -> viewModel.getCurrentState()
                        ?.fullPractitionerInfo?.let { fullPractitionerInfo ->
                            val registerExternal = RequestRegisterExternal(
                                nationalId = fullPractitionerInfo.nationalId,
                                mobileNumber = viewModel.getCurrentState()?.personalPractitionerInfo?.mobileWithPlus,
                                idType = fullPractitionerInfo.idType,
                                firstName = fullPractitionerInfo.firstNameEnglish ?: "",
                                lastName = fullPractitionerInfo.lastNameEnglish ?: "",
                                gender = fullPractitionerInfo.genderCode.toUpperCase(locale = Locale.ENGLISH),
                                dateOfBirth = getDateOfBirth("yyyy-MM-dd", p.first, p.second),
                                nationalityId = fullPractitionerInfo.nationalityId
                            )
                            // Launched as its own coroutine on viewModel.dispatcher, so this job
                            // returns without waiting and does not reset the state here.
                            viewModel.viewModelScope.launch(
                                viewModel.dispatcher,
                                block = RegisterExternalCoroutine(viewModel = viewModel, registerExternal = registerExternal)
                            )
                        }
                    else -> {
                        CovidVaccineViewModel.resetState(viewModel = viewModel)
                        viewModel.singleEvent.postValue(
                            CovidVaccineEvent.StatusMessage(message = status.message)
                        )
                    }
                }
            } else {
                // Reached when the status body is null or not ok; the event carries the
                // practitioner info stored in state above.
                CovidVaccineViewModel.resetState(viewModel = viewModel)
                viewModel.singleEvent.postValue(
                    CovidVaccineEvent.NotRegistered(
                        fullPractitionerInfo = viewModel.getCurrentState()?.fullPractitionerInfo!!,
                        personalPractitionerInfo = viewModel.getCurrentState()?.personalPractitionerInfo!!
                    )
                )
            }
        }
        is CallResult.Fail -> {
            // A failed status check from retryWithBackoffDefault ends in Failure, the same as
            // missing practitioner info.
            CovidVaccineViewModel.resetState(viewModel = viewModel)
            viewModel.singleEvent.postValue(CovidVaccineEvent.Failure)
        }
    }
}
