/*
 * Injection contract that supplies dependencies to the vaccine survey web view fragment.
 */
package app.core;

import com.fenrazo.anat.ui.covid_vaccine.CovidVaccineSurveyWebViewFragment;

public interface FragmentInjector {
    void inject(CovidVaccineSurveyWebViewFragment fragment);
}
