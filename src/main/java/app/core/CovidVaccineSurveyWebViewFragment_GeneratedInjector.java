package app.core;

import com.fenrazo.anat.ui.covid_vaccine.CovidVaccineSurveyWebViewFragment;

/** Injects the members of CovidVaccineSurveyWebViewFragment; the graph's fragment component implements it. */
public interface CovidVaccineSurveyWebViewFragment_GeneratedInjector {
  void injectCovidVaccineSurveyWebViewFragment(CovidVaccineSurveyWebViewFragment covidVaccineSurveyWebViewFragment);
}
