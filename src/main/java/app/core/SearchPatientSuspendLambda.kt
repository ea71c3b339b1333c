package app.core

import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.ui.services.prescription.patient.search.SearchPatientViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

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

/**
 * Next on the search screen: the search runs only when the id passes isValidId and a date of
 * birth was picked. Otherwise both fields get a state (a false one clears an earlier error) and
 * no request is made.
 */
fun SearchPatientViewModel.search(id: String, dateOfBirth: String) {
    if (isValidId(id) && dateOfBirth.isNotEmpty()) {
        viewModelScope.launch { searchPatient(this@search, id, dateOfBirth) }
    } else {
        validationEvent.value = SearchPatientViewModel.ValidationState.IdErrorState(!isValidId(id))
        validationEvent.value = SearchPatientViewModel.ValidationState.DateOfBirthErrorState(dateOfBirth.isEmpty())
    }
}
