package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.ui.services.prescription.patient.update.UpdatePatientInformationViewModel
import com.fenrazo.anat.ui.services.prescription.patient.update.UpdatePatientInformationViewModel.PatientResult

/**
 * Loads the patient kept by the last search (or update) for UpdatePatientInformationViewModel.getPatientInfo,
 * keeping it on the view model for the form rules.
 */
internal suspend fun UpdatePatientInformationViewModel.getPatientInfoCoroutine() {
    when (val result = prescriptionRepository.getSavedPatient()) {
        is CallResult.Success -> {
            patientResponse = result.data
            patientInfoState.postValue(PatientResult.LoadPatientInfo(result.data))
        }
        is CallResult.Fail -> patientInfoState.postValue(PatientResult.Error(result.error))
    }
}
