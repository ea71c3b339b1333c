package app.core;

import com.fenrazo.anat.ui.services.prescription.details.general_info.GeneralDetailsFragment;

/** Injects the members of GeneralDetailsFragment; the graph's fragment component implements it. */
public interface GeneralDetailsFragmentInjector {
  void injectFragment(GeneralDetailsFragment generalDetailsFragment);
}
