/*
 * Declares one method that receives a prescription order sentence fragment to inject into.
 */
package app.core;

import com.fenrazo.anat.ui.services.prescription.issue.medicine.ordersentence.PrescriptionOrderSentenceFragment;

public interface PrescriptionOrderSentenceCallback {
    void injectInto(PrescriptionOrderSentenceFragment prescriptionOrderSentenceFragment);
}
