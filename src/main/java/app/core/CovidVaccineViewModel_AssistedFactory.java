/*
 * Holds providers for three repositories and a coroutine dispatcher. On each create call it takes
 * one value from each provider and passes them to a new CovidVaccineViewModel.
 */
package app.core;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;

import com.fenrazo.anat.domain.covid_vaccine.CovidVaccineRepository;
import com.fenrazo.anat.domain.identity.IdentityRepository;
import com.fenrazo.anat.domain.practitioner.PractitionerRepository;
import com.fenrazo.anat.ui.covid_vaccine.CovidVaccineViewModel;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds CovidVaccineViewModel for the view-model map of ApplicationComponent (the dashboard's
 * status check and the two COVID-vaccine web views).
 */
public final class CovidVaccineViewModel_AssistedFactory implements ViewModelAssistedFactory<CovidVaccineViewModel> {
  private final Provider<IdentityRepository> identityRepository;
  private final Provider<PractitionerRepository> practitionerRepository;
  private final Provider<CovidVaccineRepository> covidVaccineRepository;
  /**
   * The wildcard lets a provider of any CoroutineDispatcher subtype be supplied here.
   */
  private final Provider<? extends CoroutineDispatcher> dispatcher;

  public CovidVaccineViewModel_AssistedFactory(Provider<IdentityRepository> identityRepository,
      Provider<PractitionerRepository> practitionerRepository,
      Provider<CovidVaccineRepository> covidVaccineRepository,
      Provider<? extends CoroutineDispatcher> dispatcher) {
    this.identityRepository = identityRepository;
    this.practitionerRepository = practitionerRepository;
    this.covidVaccineRepository = covidVaccineRepository;
    this.dispatcher = dispatcher;
  }

  /**
   * The SavedStateHandle is not passed on, so the view model gets no saved state through it.
   */
  @Override
  public CovidVaccineViewModel create(SavedStateHandle handle) {
    // Providers are resolved only here, in the constructor's order of identity, practitioner,
    // vaccine and dispatcher. Whether two view models share an instance depends on each provider's
    // scope.
    return new CovidVaccineViewModel(identityRepository.get(), practitionerRepository.get(),
        covidVaccineRepository.get(), dispatcher.get());
  }
}
