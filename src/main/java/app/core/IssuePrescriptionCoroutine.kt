/*
 * Builds a prescription issue request from the view model's current patient, diagnoses and drugs,
 * and sends it through prescriptionRepository. On success it posts an issue action to actions; on
 * failure it posts an error state to errors. The function suspends for the whole call, and the
 * caller chooses the scope.
 */
package app.core

import app.core.PrescriptionViewModel.ErrorState
import app.core.PrescriptionViewModel.ViewAction
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.prescription.mapper.toDiagnosisListRequest
import com.fenrazo.anat.domain.prescription.mapper.toPrescriptionDrugRequestList
import com.fenrazo.anat.domain.prescription.model.PatientData
import com.fenrazo.anat.domain.prescription.model.PrescriptionIssueBody
import com.fenrazo.anat.domain.prescription.model.PrescriptionIssueRequest
import com.fenrazo.anat.domain.prescription.model.UpdatePatientInfoData

internal suspend fun PrescriptionViewModel.IssuePrescriptionCoroutine(referenceId: String?) {

    // If any link in this chain is null, patient is null, and then every patient field in the
    // request is null.
    val patient = prescription?.patientResponse?.patient

    val updatePatientInfoData = UpdatePatientInfoData(
        nationalId = patient?.nationalId,
        dateOfBirth = patient?.dateOfBirth,
        pregnancyDueDate = DateUtils2.formatDateWithDefaults(
            patient?.pregnancyDueDate
        ),
        isPregnant = patient?.isPregnant,
        isBreastfeeding = patient?.isBreastfeeding,
        phoneNumber = patient?.phoneNumber,
        weight = patient?.weight,
        height = patient?.height,
        allergicConditions = patient?.allergicConditions,
    )

    val prescriptionRequest = PrescriptionIssueRequest(
        data = PrescriptionIssueBody(
            reference = referenceId,
            notes = "",
            patient = PatientData(updatePatientInfoData),
            diagnosis = diagnoses.value?.toDiagnosisListRequest(),
            drugs = drugs.value?.toPrescriptionDrugRequestList(),
        )
    )

    when (val response = prescriptionRepository.createPrescription(prescriptionRequest)) {
        is CallResult.Success -> {
            // A success without a body still posts the action, carrying null.
            actions.postValue(ViewAction.OnIssuePrescription(response.data?.data))
        }

        is CallResult.Fail -> errors.postValue(ErrorState.ShowError(response.error))
    }

}
