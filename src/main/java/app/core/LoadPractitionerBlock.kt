package app.core

import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.ui.services.prescription.license.LicenseExpirationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the practitioner for the licence-expiration screen: Loading, then the practitioner or the
 * error on mutableState. LicenseExpirationViewModel launches it when it is built; the second
 * constructor argument is the (unused) completion the Java caller passes as null.
 */
class LoadPractitionerBlock(
    private val viewModel: LicenseExpirationViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableState.postValue(UiState.Loading())
        when (val result = viewModel.identityRepository.getFullPractitionerInfo()) {
            is CallResult.Success -> viewModel.mutableState.postValue(UiState.Success(result.data))
            is CallResult.Fail -> viewModel.mutableState.postValue(UiState.Error(result.error))
        }
    }
}
