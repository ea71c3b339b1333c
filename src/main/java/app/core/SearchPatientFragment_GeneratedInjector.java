package app.core;

import com.fenrazo.anat.ui.services.prescription.patient.search.SearchPatientFragment;

/**
 * Members injection of SearchPatientFragment (implemented by ApplicationComponent's FragmentComponentImpl).
 */
public interface SearchPatientFragment_GeneratedInjector {
    void injectSearchPatientFragment(SearchPatientFragment fragment);
}
