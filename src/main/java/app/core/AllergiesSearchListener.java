/*
 * Injection hook that supplies an allergy-search fragment's dependencies.
 */
package app.core;

import com.fenrazo.anat.ui.services.prescription.patient.allergies.AllergiesSearchFragment;

public interface AllergiesSearchListener {


  void inject(AllergiesSearchFragment allergiesSearchFragment);
}
