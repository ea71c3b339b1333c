/*
 * Contract for a component that can show the prescription confirmation for a given fragment.
 */
package app.core;

import com.fenrazo.anat.ui.services.prescription.issue.confirmation.PrescriptionConfirmationFragment;

public interface PrescriptionConfirmationView {

    void showConfirmation(PrescriptionConfirmationFragment fragment);

}
