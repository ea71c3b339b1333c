package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.practitioner.model.FullPractitionerInfo
import com.fenrazo.anat.ui.services.prescription.license.LicenseExpirationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Fetches the practitioner again, then hands it (null when the fetch failed) to request;
 * LicenseExpirationViewModel.launchRequest launches it. The last constructor argument is the
 * (unused) completion the Java caller passes as null.
 */
class LicenseRequestBlock(
    private val viewModel: LicenseExpirationViewModel,
    private val request: (FullPractitionerInfo?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.identityRepository.getFullPractitionerInfo()
        request((result as? CallResult.Success)?.data)
    }
}
