/*
 * Rebuilds the survey web view's two required arguments from a navigation Bundle and throws
 * IllegalArgumentException as soon as either is absent.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavArgs
import com.fenrazo.anat.domain.practitioner.model.FullPractitionerInfo
import com.fenrazo.anat.domain.practitioner.model.PersonalPractitionerInfo

/** Arguments of the survey web view (see ActionToCovidVaccineSurveyWebViewFragment). */
data class CovidSurveyWebViewFragmentArgs(
    val practitioner: FullPractitionerInfo,
    val identity: PersonalPractitionerInfo
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CovidSurveyWebViewFragmentArgs {
            // The class loader is set before any read so that the bundle can find the app's own
            // Parcelable classes when it unparcels them.
            bundle.classLoader = CovidSurveyWebViewFragmentArgs::class.java.classLoader
            // The bundle keys differ from the property names: fullPractitionerInfo fills
            // practitioner, and personalPractitionerInfo fills identity.
            val practitioner = bundle.getParcelable<FullPractitionerInfo>("fullPractitionerInfo")
                ?: throw IllegalArgumentException("Required argument \"fullPractitionerInfo\" is missing and does not have an android:defaultValue")
            val identity = bundle.getParcelable<PersonalPractitionerInfo>("personalPractitionerInfo")
                ?: throw IllegalArgumentException("Required argument \"personalPractitionerInfo\" is missing and does not have an android:defaultValue")
            return CovidSurveyWebViewFragmentArgs(practitioner, identity)
        }
    }
}
