package app.core

import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.ui.services.prescription.patient.search.SearchPatientViewModel

suspend fun searchPatient(model : SearchPatientViewModel,
                          searchParam: String, dob: String) {

    model.uiStateEvent.postValue(UiState.Loading())

    // Only the final result of retryWithBackoffDefault is mapped to UI state. Loading is posted
    // once, before any attempt.
    when (val result = retryWithBackoffDefault {
        model.prescriptionRepository.searchPatient(searchParam, dob) }
    ){
        is CallResult.Success ->

            model.uiStateEvent.postValue(UiState.Success(Unit))

        is CallResult.Fail ->

            model.uiStateEvent.postValue(UiState.Error(result.error))

        else-> return
    }
}
