package app.core;

import com.fenrazo.anat.ui.services.prescription.patient.information.PatientInformationFragment;

/**
 * Members injection of PatientInformationFragment (implemented by ApplicationComponent's FragmentComponentImpl).
 */
public interface PatientInformationComponent {
    void injectPatientInformationFragment(PatientInformationFragment fragment);
}
