/*
 * Assisted factory for DrugSearchViewModel that builds the view model from one DrugsRepository and
 * one CoroutineDispatcher. Each create call fetches both from their providers, and the
 * SavedStateHandle it receives is not used.
 */
package app.core;

import com.fenrazo.anat.domain.drugs.DrugsRepository;
import com.fenrazo.anat.ui.services.prescription.drugs.search.DrugSearchViewModel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DrugSearchViewModelFactory implements ViewModelAssistedFactory<ViewModel> {

  public final Provider<DrugsRepository> drugsRepositoryProvider;
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  @Override
  public ViewModel create(SavedStateHandle handle) {
    // The providers are asked again on every call, so whether the same repository and dispatcher
    // come back depends on how they are scoped.
    return new DrugSearchViewModel(drugsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public DrugSearchViewModelFactory(Provider<DrugsRepository> drugsRepositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.drugsRepositoryProvider = drugsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }
}
