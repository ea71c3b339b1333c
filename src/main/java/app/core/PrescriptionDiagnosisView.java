package app.core;

import com.fenrazo.anat.ui.services.prescription.issue.diagnosis.PrescriptionDiagnosisFragment;

/** Injects the members of PrescriptionDiagnosisFragment; the graph's fragment component implements it. */
public interface PrescriptionDiagnosisView {
  void showDiagnosis(PrescriptionDiagnosisFragment prescriptionDiagnosisFragment);
}
