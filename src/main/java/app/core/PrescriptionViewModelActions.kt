package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.prescription.mapper.toDiagnosisListRequest
import com.fenrazo.anat.domain.prescription.mapper.toPrescriptionDrugRequestList
import com.fenrazo.anat.domain.prescription.model.PrescriptionUpdateBody
import com.fenrazo.anat.domain.prescription.model.PrescriptionUpdateRequest

/**
 * The submit steps of the prescription confirmation screen, run by it on the view model's scope.
 */
suspend fun PrescriptionViewModel.issuePrescription() = generateReferenceId(this)

suspend fun PrescriptionViewModel.reIssuePrescription() = ReIssuePrescriptionCoroutine(this).run()

/**
 * Sends the edited diagnoses and drugs under the lock taken when the update started.
 */
suspend fun PrescriptionViewModel.updatePrescription() {
    val current = prescription ?: return
    val body = PrescriptionUpdateBody(
        "",
        diagnoses.value?.toDiagnosisListRequest(),
        drugs.value?.toPrescriptionDrugRequestList()
    )
    when (val res = prescriptionRepository.updatePrescription(
        current.id ?: "", current.lockId, PrescriptionUpdateRequest(body))) {
        is CallResult.Success -> actions.postValue(PrescriptionViewModel.ViewAction.OnUpdatePrescription(res.data?.data))
        is CallResult.Fail -> errors.postValue(PrescriptionViewModel.ErrorState.ShowError(res.error))
    }
}
