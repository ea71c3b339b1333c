package app.core;

import com.fenrazo.anat.ui.services.prescription.patient.information.PatientInformationFragment;

/** Injects the members of PatientInformationFragment; the graph's fragment component implements it. */
public interface PatientInformationComponent {
  void inject(PatientInformationFragment patientInformationFragment);
}
