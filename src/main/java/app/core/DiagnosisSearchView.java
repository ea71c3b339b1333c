package app.core;

import com.fenrazo.anat.ui.services.prescription.issue.diagnosis.search.DiagnosisSearchFragment;

/** Injects the members of DiagnosisSearchFragment; the graph's fragment component implements it. */
public interface DiagnosisSearchView {
  void injectFragment(DiagnosisSearchFragment diagnosisSearchFragment);
}
