/*
 * Locks or voids a prescription through the view model's prescription repository and reports the
 * result to the details screen as events. Each function first posts Reset, then either a success
 * event or Error with the call's error.
 */
package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.prescription.model.VoidPrescriptionRequest
import com.fenrazo.anat.domain.prescription.model.VoidPrescriptionRequestData
import com.fenrazo.anat.ui.services.prescription.details.general_info.GeneralDetailsViewModel
import com.fenrazo.anat.ui.services.prescription.details.general_info.GeneralDetailsViewModel.Event.Error
import com.fenrazo.anat.ui.services.prescription.details.general_info.GeneralDetailsViewModel.Event.Reset
import com.fenrazo.anat.ui.services.prescription.details.general_info.GeneralDetailsViewModel.Event.UpdatePrescription

suspend fun lockPrescriptionCoroutine(viewModel: GeneralDetailsViewModel, id: String) {
    // Reset is posted before the repository call, so the screen clears its previous state before
    // the outcome arrives.
    viewModel.events.postValue(Reset.INSTANCE)
    when (val result = viewModel.prescriptionRepository.lockPrescription(id)) {
        is CallResult.Success -> {
            // The lockId is null if either data level in the response is null, and
            // UpdatePrescription is still posted with that null.
            viewModel.events.postValue(UpdatePrescription(result.data?.data?.lockId))
        }
        is CallResult.Fail -> {
            viewModel.events.postValue(Error(result.error))
        }
    }

}

/**
 * Voids the prescription (status "voided"); Done lets the screen show the success dialog.
 */
suspend fun voidPrescriptionCoroutine(viewModel: GeneralDetailsViewModel, id: String) {
    // As in lockPrescriptionCoroutine, Reset goes out before the void request.
    viewModel.events.postValue(Reset.INSTANCE)
    // The request body is a VoidPrescriptionRequest wrapping a VoidPrescriptionRequestData built
    // with its defaults.
    when (val result = viewModel.prescriptionRepository.voidPrescription(
        id, VoidPrescriptionRequest(VoidPrescriptionRequestData()))) {
        is CallResult.Success -> viewModel.events.postValue(GeneralDetailsViewModel.Event.Done.INSTANCE)
        is CallResult.Fail -> viewModel.events.postValue(Error(result.error))
    }
}
