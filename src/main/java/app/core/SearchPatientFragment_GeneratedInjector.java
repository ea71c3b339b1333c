package app.core;

import com.fenrazo.anat.ui.services.prescription.patient.search.SearchPatientFragment;

/** Injects the members of SearchPatientFragment; the graph's fragment component implements it. */
public interface SearchPatientFragment_GeneratedInjector {
  void injectSearchPatientFragment(SearchPatientFragment searchPatientFragment);
}
