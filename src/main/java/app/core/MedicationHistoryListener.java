/*
 * Callback that is given a medication history fragment when that fragment is shown.
 */
package app.core;

import com.fenrazo.anat.ui.services.prescription.patient.history.MedicationHistoryFragment;

public interface MedicationHistoryListener {

	void onMedicationHistoryShown(MedicationHistoryFragment medicationHistoryFragment);

}
