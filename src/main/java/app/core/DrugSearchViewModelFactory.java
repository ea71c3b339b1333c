package app.core;

import com.fenrazo.anat.domain.drugs.DrugsRepository;
import com.fenrazo.anat.ui.services.prescription.drugs.search.DrugSearchViewModel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/**
 * Builds the drug search view model, drawing both dependencies from their providers on each create
 * call.
 */
public final class DrugSearchViewModelFactory implements ViewModelFactory2 {

  public final Provider3<DrugsRepository> drugsRepositoryProvider;
  public final Provider3<CoroutineDispatcher> dispatcherProvider;

  @Override
  public ViewModel create(SavedStateHandle handle) {
    return new DrugSearchViewModel(drugsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public DrugSearchViewModelFactory(Provider3<DrugsRepository> drugsRepositoryProvider, Provider3<CoroutineDispatcher> dispatcherProvider) {
    this.drugsRepositoryProvider = drugsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }
}
