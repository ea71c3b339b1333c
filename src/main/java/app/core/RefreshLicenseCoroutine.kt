/*
 * Refreshes the license and posts the result on resultState, then reloads the full practitioner
 * info.
 */
package app.core

import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.practitioner.model.FullPractitionerInfo

class RefreshLicenseCoroutine(private val viewModel: DashboardViewModel) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        viewModel.resultState.postValue(UiState.Loading())
        // Expects the saved info to be a Success, because the cast throws for any other result.
        val oldp = viewModel.identityRepository.getSavedFullPractitionerInfo()
            .run { this as CallResult.Success<FullPractitionerInfo?> }
        // On success, the posted value is the registration number saved before the refresh, or an
        // empty string.
        when (val result = viewModel.identityRepository.refreshLicense()) {
            is CallResult.Success -> viewModel.resultState.postValue(
                UiState.Success(
                    oldp.data?.registrationNumber ?: ""
                )
            )

            is CallResult.Fail -> viewModel.resultState.postValue(UiState.Error(result.error))
        }
        // Runs after either outcome, and invoke does not return until the reload has finished.
        viewModel.fetchFullInfo().await()
    }
}
