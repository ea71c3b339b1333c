/*
 * Resets the prescription screen, asks the repository for a reference id, and on success starts
 * issuing the prescription with it. A failure becomes an error state, and any other result does
 * nothing.
 */
package app.core

import androidx.lifecycle.viewModelScope
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.prescription.model.ReferenceIdResponse
import kotlinx.coroutines.launch

suspend fun generateReferenceId(model : PrescriptionViewModel) {
    model.events.postValue(PrescriptionViewModel.ViewEvent.OnResetPrescription.INSTANCE)

    when (val result = model.prescriptionRepository.generatePrescriptionReferenceId()) {

        is CallResult.Success<*> -> {
            val data = (result.data as? ReferenceIdResponse)?.let {
                it.reference
            }
            // Launched separately on ioDispatcher, so this function returns without waiting for
            // the issue step; data is null when the response is not a ReferenceIdResponse.
            model.viewModelScope.launch(model.ioDispatcher) {
                model.IssuePrescriptionCoroutine(data)
            }
        }
        is CallResult.Fail -> model.errors.postValue(
            PrescriptionViewModel.ErrorState.ShowError(result.error)
        )

        else ->  return
    }
}
