/*
 * Lets the view-model machinery create PrescriptionOrderSentenceViewModel through the
 * ViewModelAssistedFactory contract, while its two dependencies come from the injection graph.
 */
package app.core;

import com.fenrazo.anat.domain.prescription.PrescriptionRepository;
import com.fenrazo.anat.ui.services.prescription.issue.medicine.ordersentence.PrescriptionOrderSentenceViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a new PrescriptionOrderSentenceViewModel on each create call, with the repository and dispatcher its providers give.
 */
public final class PrescriptionOrderSentenceViewModel_AssistedFactory implements ViewModelAssistedFactory<PrescriptionOrderSentenceViewModel> {

  /**
   * Providers are held instead of instances, so each create asks the graph afresh; whether that
   * gives a shared or a new object depends on how each type is bound.
   */
  private final Provider<PrescriptionRepository> repositoryProvider;
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PrescriptionOrderSentenceViewModel_AssistedFactory(Provider<PrescriptionRepository> repositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PrescriptionOrderSentenceViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not passed on, so the view model gets no saved state through this
    // factory.
    return new PrescriptionOrderSentenceViewModel(repositoryProvider.get(), dispatcherProvider.get());
  }
}
