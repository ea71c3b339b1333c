/*
 * Reads the booking web view's arguments from a navigation Bundle. The practitioner info, latitude
 * and longitude are required and throw when absent; the token may be missing.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavArgs
import com.fenrazo.anat.domain.practitioner.model.FullPractitionerInfo

/** Arguments of the booking web view (see ActionToCovidVaccineBookingWebViewFragment). */
data class CovidVaccineBookingWebViewFragmentArgs(
    val fullPractitionerInfo: FullPractitionerInfo,
    val token: String?,
    val latitude: String,
    val longitude: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CovidVaccineBookingWebViewFragmentArgs {
            // The class loader is set first so that the bundle can unparcel FullPractitionerInfo,
            // which is one of the app's own classes.
            bundle.classLoader = CovidVaccineBookingWebViewFragmentArgs::class.java.classLoader
            val fullPractitionerInfo = bundle.getParcelable<FullPractitionerInfo>("fullPractitionerInfo")
                ?: throw IllegalArgumentException("Required argument \"fullPractitionerInfo\" is missing and does not have an android:defaultValue")
            // Latitude and longitude are stored as strings and passed on without being parsed or
            // range-checked.
            val latitude = bundle.getString("latitude")
                ?: throw IllegalArgumentException("Required argument \"latitude\" is missing and does not have an android:defaultValue")
            val longitude = bundle.getString("longitude")
                ?: throw IllegalArgumentException("Required argument \"longitude\" is missing and does not have an android:defaultValue")
            // The accessToken read has no check, so a missing key gives a null token. The bundle
            // key is accessToken, while the property is named token.
            return CovidVaccineBookingWebViewFragmentArgs(fullPractitionerInfo, bundle.getString("accessToken"), latitude, longitude)
        }
    }
}
