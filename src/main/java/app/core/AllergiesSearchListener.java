package app.core;

import com.fenrazo.anat.ui.services.prescription.patient.allergies.AllergiesSearchFragment;

/**
 * Members injection of AllergiesSearchFragment.
 */
public interface AllergiesSearchListener {


  void injectAllergiesSearchFragment(AllergiesSearchFragment allergiesSearchFragment);
}
