package app.core;

import com.fenrazo.anat.ui.services.prescription.details.PrescriptionDetailsFragment;

/**
 * Members injection of PrescriptionDetailsFragment (implemented by ApplicationComponent's FragmentComponentImpl).
 */
public interface PrescriptionDetailsFragment_GeneratedInjector {
    void injectPrescriptionDetailsFragment(PrescriptionDetailsFragment fragment);
}
