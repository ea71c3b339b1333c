/*
 * Loads the drug unit types and drug frequency types for the drug form and publishes the outcome
 * on the view model's formState. Each list is fetched through retryWithBackoffDefault, one after
 * the other. State goes to Loading first, then to Success only when both calls succeed, with a
 * null list becoming an empty one. A failed call produces Error. If both calls fail, the
 * unit-types error is the one reported.
 */
package app.core

import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.mappers.toErrorObject
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.drugs.model.DrugFrequencyListResponse
import com.fenrazo.anat.domain.drugs.model.DrugUnitListResponse
import com.fenrazo.anat.domain.drugs.model.DrugsFormData
import com.fenrazo.anat.ui.services.prescription.drugs.form.DrugsFormViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope

class LoadFormDataCoroutine(
    private val viewModel: DrugsFormViewModel
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        viewModel.formState.postValue(UiState.Loading())
        coroutineScope {
            var drugUnitTypesResult: CallResult<DrugUnitListResponse>? = null
            var drugFrequencyTypesResult: CallResult<DrugFrequencyListResponse>? = null
            try {
                drugUnitTypesResult = retryWithBackoffDefault {
                    viewModel.drugsRepository.getDrugUnitTypes()
                }
                // This runs even after the unit call has failed, so the second request is always
                // made.
                drugFrequencyTypesResult = retryWithBackoffDefault {
                    viewModel.drugsRepository.getDrugFrequencyTypes()
                }
                if (drugUnitTypesResult is CallResult.Success && drugFrequencyTypesResult is CallResult.Success) {
                    val data = DrugsFormData(
                        drugUnitTypesResult.data?.unitList ?: emptyList(),
                        drugFrequencyTypesResult.data?.frequencyList ?: emptyList()
                    )
                    viewModel.formState.postValue(UiState.Success(data))
                } else {
                    // If neither result is Fail, nothing more is posted and the state stays at
                    // Loading.
                    when (drugUnitTypesResult) {
                        is CallResult.Fail -> viewModel.formState.postValue(
                            UiState.Error(
                                drugUnitTypesResult.error
                            )
                        )

                        else -> if (drugFrequencyTypesResult is CallResult.Fail) {
                            viewModel.formState.postValue(UiState.Error(drugFrequencyTypesResult.error))
                        }
                    }
                }
            } catch (ex: CancellationException) {
                // Cancellation is rethrown so that the coroutine stops instead of the cancellation
                // being posted as an Error.
                throw ex
            } catch (ex: Exception) {
                Logger.logException(ex)
                // Any other exception becomes a generic error object from toErrorObject.
                viewModel.formState.postValue(UiState.Error(toErrorObject()))
            }
        }
    }
}
