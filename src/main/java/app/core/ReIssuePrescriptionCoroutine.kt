/*
 * Re-issues the view model's current prescription. It posts a reset event, builds a request from
 * the current diagnoses and drugs, calls the repository, and then posts either an
 * OnReIssuePrescription action with the returned data or a ShowError state.
 */
package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.prescription.mapper.toDiagnosisListRequest
import com.fenrazo.anat.domain.prescription.mapper.toPrescriptionDrugRequestList
import com.fenrazo.anat.domain.prescription.model.PrescriptionReIssueBody
import com.fenrazo.anat.domain.prescription.model.PrescriptionReIssueRequest

class ReIssuePrescriptionCoroutine(
    private val viewModel: PrescriptionViewModel
) {

    suspend fun run() {
        // The reset is posted before the network call, so observers get it whether or not the
        // re-issue succeeds.
        viewModel.events.postValue(PrescriptionViewModel.ViewEvent.OnResetPrescription.INSTANCE)
        val id = viewModel.prescription?.id
        // The first body field is always empty, and null diagnoses or drugs values are passed on
        // as null.
        val body = PrescriptionReIssueBody(
            "",
            viewModel.diagnoses.value?.toDiagnosisListRequest(),
            viewModel.drugs.value?.toPrescriptionDrugRequestList()
        )
        val res = viewModel.prescriptionRepository
            .reIssuePrescription(id, PrescriptionReIssueRequest(body))
        if (res is CallResult.Success) {
            viewModel.actions.postValue(
                PrescriptionViewModel.ViewAction.OnReIssuePrescription(res.data?.data)
            )
        } else if (res is CallResult.Fail) {
            viewModel.errors.postValue(PrescriptionViewModel.ErrorState.ShowError(res.error))
        }
    }
}
