/*
 * Posts ShowPrescriptions to the EPS state only when the saved practitioner info grants EPS
 * permission; otherwise nothing is posted.
 */
package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.practitioner.model.FullPractitionerInfo

internal suspend fun ServicesViewModel.EpsVisibilityCoroutine() {
    val result =
        identityRepository.getSavedFullPractitionerInfo() as CallResult.Success<FullPractitionerInfo>
    if (result.data?.hasEpsPermission == true) _epsState.postValue(ServicesViewModel.Event.ShowPrescriptions)
}
