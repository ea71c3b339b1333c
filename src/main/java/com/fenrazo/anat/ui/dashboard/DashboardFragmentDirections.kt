/*
 * Wraps arguments for the two vaccine web-view screens in their action objects; the private
 * constructor leaves the companion functions as the only way to get them.
 */
package com.fenrazo.anat.ui.dashboard

import androidx.navigation.NavDirections
import app.core.ActionToCovidVaccineBookingWebViewFragment
import app.core.ActionToCovidVaccineSurveyWebViewFragment
import com.fenrazo.anat.domain.practitioner.model.FullPractitionerInfo
import com.fenrazo.anat.domain.practitioner.model.PersonalPractitionerInfo

/** Actions leaving the dashboard that carry arguments. */
class DashboardFragmentDirections private constructor() {
    companion object {
        /**
         * The survey action carries both practitioner records but no token or location.
         */
        fun actionToCovidVaccineSurveyWebViewFragment(
            fullPractitionerInfo: FullPractitionerInfo,
            personalPractitionerInfo: PersonalPractitionerInfo
        ): NavDirections = ActionToCovidVaccineSurveyWebViewFragment(fullPractitionerInfo, personalPractitionerInfo)

        /**
         * accessToken may be null, while latitude and longitude are required strings passed
         * through as given.
         */
        fun actionToCovidVaccineBookingWebViewFragment(
            fullPractitionerInfo: FullPractitionerInfo,
            accessToken: String?,
            latitude: String,
            longitude: String
        ): NavDirections = ActionToCovidVaccineBookingWebViewFragment(fullPractitionerInfo, accessToken, latitude, longitude)
    }
}
