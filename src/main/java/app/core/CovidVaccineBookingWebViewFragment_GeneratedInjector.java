package app.core;

import com.fenrazo.anat.ui.covid_vaccine.CovidVaccineBookingWebViewFragment;

/** Injects the members of CovidVaccineBookingWebViewFragment; the graph's fragment component implements it. */
public interface CovidVaccineBookingWebViewFragment_GeneratedInjector {
  void injectCovidVaccineBookingWebViewFragment(CovidVaccineBookingWebViewFragment covidVaccineBookingWebViewFragment);
}
