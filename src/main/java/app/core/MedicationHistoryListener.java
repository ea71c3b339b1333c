package app.core;

import com.fenrazo.anat.ui.services.prescription.patient.history.MedicationHistoryFragment;

public interface MedicationHistoryListener {

	/**
	 * Members injection of MedicationHistoryFragment.
	 */
	void injectMedicationHistoryFragment(MedicationHistoryFragment medicationHistoryFragment);

}
