package app.core;

import com.fenrazo.anat.ui.services.prescription.details.drug_info.DrugDetailsFragment;

/**
 * Members injection of DrugDetailsFragment (implemented by ApplicationComponent's FragmentComponentImpl).
 */
public interface DrugDetailsFragmentInjector {
    void injectDrugDetailsFragment(DrugDetailsFragment fragment);
}
