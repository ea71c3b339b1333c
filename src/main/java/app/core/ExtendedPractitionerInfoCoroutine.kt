package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult

/**
 * Loads the practitioner's personal info; a practitioner without an e-mail address is sent to
 * the e-mail force-update screen. A failure here shows nothing (the header load reports errors).
 */
suspend fun DashboardViewModel.ExtendedPractitionerInfoCoroutine() {
    val result = retryWithBackoffDefault { practitionerRepository.getPersonalPractitionerInfo() }
    if (result is CallResult.Success && result.data != null && result.data.email.isNullOrBlank()) {
        navigationEvents.postValue(DashboardViewModel.DashboardEvent.EmailForceUpdate)
    }
}
