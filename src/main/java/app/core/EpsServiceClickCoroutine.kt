/*
 * Posts where an EPS tap should lead, chosen from the saved practitioner info.
 */
package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.practitioner.model.FullPractitionerInfo

internal suspend fun ServicesViewModel.EpsServiceClickCoroutine() {
    val result =
        identityRepository.getSavedFullPractitionerInfo() as CallResult.Success<FullPractitionerInfo>
    // Only an explicit false leads to license expiration; null data or a null flag goes to EPS.
    val emitState = if (result.data?.isLicenseActive == false) {
        ServicesViewModel.Event.NavigateToLicenseExpiration
    } else {
        ServicesViewModel.Event.NavigateToEps
    }
    _epsState.postValue(emitState)
}
