/*
 * Injection hook that fills the patient-information update fragment's dependencies.
 */
package app.core;

import com.fenrazo.anat.ui.services.prescription.patient.update.UpdatePatientInformationFragment;

public interface UpdatePatientInformationInjector {


  void inject(UpdatePatientInformationFragment updatePatientInformationFragment);
}
