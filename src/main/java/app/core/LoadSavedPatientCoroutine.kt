package app.core

import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.ui.services.prescription.patient.information.PatientInformationViewModel

internal suspend fun PatientInformationViewModel.loadSavedPatientCoroutine() {
    // Only Success with a patient updates the state; other results leave it unchanged. postValue
    // allows calling off the main thread.
    when (val result = prescriptionRepository.getSavedPatient()) {
        is CallResult.Success -> {
            result.data?.let { mutableState.postValue(UiState.Success(it)) }
        }
        else -> {}
    }

}
