package app.core;

import com.fenrazo.anat.ui.services.prescription.issue.medicine.PrescriptionMedicineFragment;

/** Injects the members of PrescriptionMedicineFragment; the graph's fragment component implements it. */
public interface PrescriptionMedicineGeneratedInjector {
  void injectInto(PrescriptionMedicineFragment prescriptionMedicineFragment);
}
