package app.core

import android.os.Bundle
import com.fenrazo.anat.domain.prescription.model.Prescription
import com.fenrazo.anat.ui.services.prescription.details.PrescriptionDetailsFragment

/** Closing the share error dialog tries the PDF download again. */
class ErrorRetryAction(private val fragment: PrescriptionDetailsFragment) : ErrorDialogAction {
    override fun onDialogClosed() {
        fragment.viewModel.sharePrescriptionPdf(fragment.prescription?.id)
    }
}

/**
 * After a void: hands the prescription back to the list it came from (which reloads) and leaves
 * the details.
 */
class PrescriptionProvider(private val fragment: PrescriptionDetailsFragment) : () -> Unit {
    override fun invoke() {
        PrescriptionDetailsFragment.setPrescriptionResult(fragment)
        fragment.onBackPressed()
    }
}

/**
 * An updated or reissued prescription ("to_details_request_key", bundle "prescription") replaces
 * the one shown, and the list behind is told to reload.
 */
class DetailsResultListener(private val fragment: PrescriptionDetailsFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        bundle.getParcelable<Prescription>("prescription")?.let { fragment.prescription = it }
        fragment.setupPager()
        PrescriptionDetailsFragment.setPrescriptionResult(fragment)
    }
}
