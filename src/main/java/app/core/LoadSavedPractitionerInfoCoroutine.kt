/*
 * Reads the saved full practitioner info from identityRepository and, when its data is non-null,
 * posts it to fullInfoState wrapped as FullInfoLoaded.
 */
package app.core

import app.core.DashboardViewModel.DashboardState
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.practitioner.model.FullPractitionerInfo

private suspend fun DashboardViewModel.loadSavedPractitionerInfoCoroutine() {
  (identityRepository.getSavedFullPractitionerInfo() as CallResult.Success<FullPractitionerInfo>).data?.let { fullPractitionerInfo ->
    fullInfoState.postValue(DashboardState.FullInfoLoaded(fullPractitionerInfo))
  }
}
