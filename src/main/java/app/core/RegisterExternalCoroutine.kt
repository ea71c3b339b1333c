/*
 * Builds a coroutine block that calls registerExternalById with retries, resets the view model's
 * state and turns the outcome into one single event.
 */
package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.covid_vaccine.model.RequestRegisterExternal
import com.fenrazo.anat.ui.covid_vaccine.CovidVaccineViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Registers the approved practitioner with the booking service; its access token goes with the
 * RequestLocation event that opens the booking page.
 */
@Suppress("FunctionName")
fun RegisterExternalCoroutine(
    viewModel: CovidVaccineViewModel,
    registerExternal: RequestRegisterExternal
): suspend CoroutineScope.() -> Unit = {
    val result = retryWithBackoffDefault {
        viewModel.covidVaccineRepository.registerExternalById(registerExternal)
    }
    CovidVaccineViewModel.resetState(viewModel = viewModel)
    val fullPractitionerInfo = viewModel.getCurrentState()?.fullPractitionerInfo
    val response = (result as? CallResult.Success)?.data
    when {
        // A failed call, a success without data, or no practitioner info in the current state all
        // end as Failure.
        response == null || fullPractitionerInfo == null -> viewModel.singleEvent.postValue(CovidVaccineEvent.Failure)
        // When ok is false, the else branch posts the server's own message as a status message.
        response.ok -> viewModel.singleEvent.postValue(
            CovidVaccineEvent.RequestLocation(fullPractitionerInfo, response.data?.accessToken)
        )
        else -> viewModel.singleEvent.postValue(CovidVaccineEvent.StatusMessage(response.message))
    }
}
