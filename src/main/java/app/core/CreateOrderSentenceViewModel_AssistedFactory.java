/*
 * Lets the view-model framework build CreateOrderSentenceViewModel through the
 * ViewModelAssistedFactory contract. The repository and dispatcher stay unresolved providers until
 * create is called.
 */
package app.core;

import com.fenrazo.anat.domain.prescription.PrescriptionRepository;
import com.fenrazo.anat.ui.services.prescription.ordersentence.addedit.CreateOrderSentenceViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a new CreateOrderSentenceViewModel on each create call, with the repository and dispatcher its providers give.
 */
public final class CreateOrderSentenceViewModel_AssistedFactory implements ViewModelAssistedFactory<CreateOrderSentenceViewModel> {

  /**
   * Stored as a provider and not as an instance, so building the factory does not create a
   * PrescriptionRepository.
   */
  private final Provider<PrescriptionRepository> repositoryProvider;
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CreateOrderSentenceViewModel_AssistedFactory(Provider<PrescriptionRepository> repositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CreateOrderSentenceViewModel create(SavedStateHandle handle) {
    // The handle is not passed on, so this view model cannot restore saved state through it.
    return new CreateOrderSentenceViewModel(repositoryProvider.get(), dispatcherProvider.get());
  }
}
