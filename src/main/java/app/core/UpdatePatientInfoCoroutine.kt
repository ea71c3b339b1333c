/*
 * Sends the patient update to prescriptionRepository and reports the outcome through
 * patientInfoState: Idle first, then either UpdatePatientInfo with the returned data or Error.
 */
package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.prescription.model.UpdatePatientInfoData
import com.fenrazo.anat.domain.prescription.model.UpdatePatientInfoRequest
import com.fenrazo.anat.ui.services.prescription.patient.update.UpdatePatientInformationViewModel
import com.fenrazo.anat.ui.services.prescription.patient.update.UpdatePatientInformationViewModel.PatientResult

internal suspend fun UpdatePatientInformationViewModel.updatePatientInfoCoroutine(
	updatePatientInfoData: UpdatePatientInfoData
) {
	// Resetting to Idle before the request means an earlier result is not still the latest value
	// while this one runs.
	patientInfoState.postValue(PatientResult.Idle)

	val updatePatientInfoRequest = UpdatePatientInfoRequest(data = updatePatientInfoData)
	val response = prescriptionRepository.updatePatientInfo(updatePatientInfoRequest)

	when (response) {
		is CallResult.Success -> {
			val updatePatientInfoResponse = response.data
			// A success with null data posts nothing, so the state stays at Idle.
			updatePatientInfoResponse?.let {
				patientInfoState.postValue(PatientResult.UpdatePatientInfo(it))
			}
		}
		is CallResult.Fail -> {
			val error = response.error
			patientInfoState.postValue(PatientResult.Error(error))
		}
	}
}
