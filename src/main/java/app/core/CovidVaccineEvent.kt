package app.core

import com.fenrazo.anat.domain.practitioner.model.FullPractitionerInfo
import com.fenrazo.anat.domain.practitioner.model.PersonalPractitionerInfo

/** One-off outcomes of the COVID-vaccine status check (dashboard) and of the survey page. */
sealed class CovidVaccineEvent {
    /** No application yet: the survey opens with the practitioner's data. */
    data class NotRegistered(
        val fullPractitionerInfo: FullPractitionerInfo,
        val personalPractitionerInfo: PersonalPractitionerInfo
    ) : CovidVaccineEvent()

    /** Approved and registered: the booking page opens once the location is known. */
    data class RequestLocation(
        val fullPractitionerInfo: FullPractitionerInfo,
        val accessToken: String?
    ) : CovidVaccineEvent()

    /** The service's own message, e.g. the application is pending. */
    data class StatusMessage(val message: String?) : CovidVaccineEvent()

    /** The check could not be made. */
    object Failure : CovidVaccineEvent()
}

/** Outcome of sending the survey; the survey screen answers the page's prompt on each. */
sealed class CovidSurveyEvent : CovidVaccineEvent() {
    class Success(@JvmField val message: String?) : CovidSurveyEvent()
    class Error(@JvmField val errorMessage: String?) : CovidSurveyEvent()
    object ServerError : CovidSurveyEvent()
}
