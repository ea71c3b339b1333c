/*
 * Fetches the practitioner's basic info through retryWithBackoffDefault. On success it posts the
 * issued-prescriptions count as text to messageState, and on failure it posts an ErrorState to
 * fullInfoState.
 */
package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.practitioner.model.BasicPractitionerInfo

class BasicPractitionerInfoCoroutine(private val viewModel:DashboardViewModel ) {

    suspend fun run() {
        // Fetch practitioner basic info with retry
        when (val res =
            retryWithBackoffDefault { viewModel.practitionerRepository.getBasicPractitionerInfo() }) {
            is CallResult.Success -> {
                // If the data or the count is null, Kotlin's null toString gives "null", and that
                // string is posted.
                viewModel.messageState.postValue(res.data?.data?.issuedPrescriptionsCount.toString())
            }

            is CallResult.Fail -> {
                viewModel.fullInfoState.postValue(DashboardViewModel.DashboardState.ErrorState(res.error))
                return
            }
        }
    }


}
