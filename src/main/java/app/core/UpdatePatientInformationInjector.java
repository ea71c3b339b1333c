package app.core;

import com.fenrazo.anat.ui.services.prescription.patient.update.UpdatePatientInformationFragment;

public interface UpdatePatientInformationInjector {


  /**
   * Members injection of UpdatePatientInformationFragment.
   */
  void injectUpdatePatientInformationFragment(UpdatePatientInformationFragment updatePatientInformationFragment);
}
