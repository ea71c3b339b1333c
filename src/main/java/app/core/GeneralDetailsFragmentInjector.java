package app.core;

import com.fenrazo.anat.ui.services.prescription.details.general_info.GeneralDetailsFragment;

/**
 * Members injection of GeneralDetailsFragment (implemented by ApplicationComponent's FragmentComponentImpl).
 */
public interface GeneralDetailsFragmentInjector {
    void injectGeneralDetailsFragment(GeneralDetailsFragment fragment);
}
