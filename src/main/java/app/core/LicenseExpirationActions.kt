package app.core

import com.fenrazo.anat.ui.services.prescription.license.LicenseExpirationFragment

/** The practitioner could not be loaded: closing the error leaves the screen. */
class PractitionerErrorAction(private val fragment: LicenseExpirationFragment) : ErrorDialogAction {
    override fun onDialogClosed() {
        fragment.onBackPressed()
    }
}

/** The toolbar's back button. */
class ToolbarBackAction(private val fragment: LicenseExpirationFragment) : () -> Unit {
    override fun invoke() {
        fragment.onBackPressed()
    }
}
