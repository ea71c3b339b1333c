package app.core;

import com.fenrazo.anat.ui.services.prescription.details.drug_info.DrugDetailsFragment;

/** Injects the members of DrugDetailsFragment; the graph's fragment component implements it. */
public interface DrugDetailsFragmentInjector {
  void injectFragment(DrugDetailsFragment drugDetailsFragment);
}
