package app.core;

import com.fenrazo.anat.ui.services.prescription.details.PrescriptionDetailsFragment;

/** Injects the members of PrescriptionDetailsFragment; the graph's fragment component implements it. */
public interface PrescriptionDetailsFragment_GeneratedInjector {
  void injectPrescriptionDetailsFragment(PrescriptionDetailsFragment prescriptionDetailsFragment);
}
