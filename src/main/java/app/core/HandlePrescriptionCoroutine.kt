/*
 * Decides which actions the prescription details screen may offer. It checks the saved
 * practitioner against the prescription's practitioner and the prescription's state, then posts an
 * Event on the view model.
 */
package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.practitioner.model.FullPractitionerInfo
import com.fenrazo.anat.domain.prescription.model.Prescription
import com.fenrazo.anat.ui.services.prescription.details.general_info.GeneralDetailsViewModel
import com.fenrazo.anat.ui.services.prescription.details.general_info.GeneralDetailsViewModel.Event

suspend fun handlePrescriptionCoroutine(viewModel: GeneralDetailsViewModel, prescription: Prescription) {
    // The cast assumes the saved info is a Success, so any other CallResult ends in a
    // ClassCastException.
    val result = viewModel.identityRepository.getSavedFullPractitionerInfo() as CallResult.Success<FullPractitionerInfo>
    // This is null when the saved data is null, and then apply is skipped and no event is posted
    // at all.
    val isAuthorizedPrescriber =
        result.data?.run {
            // A non-numeric nationalId or a null practitioner never matches.
            isLicenseActive && hasEpsPermission && nationalId.toLongOrNull() == prescription.practitioner?.nationalId
        }
    isAuthorizedPrescriber?.apply {
        when (this) {
            true -> {
                when {
                    // An active prescription posts ActionsUnavailable only when isNotAvailable is
                    // true. Otherwise nothing is posted and the screen keeps its current actions.
                    prescription.isActive -> {
                        if (prescription.isNotAvailable()) {
                            viewModel.events.postValue(Event.ActionsUnavailable(prescription))
                        }
                    }
                    else -> viewModel.events.postValue(Event.ReissueAvailable(prescription))
                }
            }
            else -> viewModel.events.postValue(Event.ActionsUnavailable(prescription))
        }
    }
}
