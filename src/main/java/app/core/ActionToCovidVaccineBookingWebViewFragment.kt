/*
 * Holds the arguments for one navigation action and packs them into a Bundle under fixed keys: the
 * practitioner info, an optional access token and the two coordinates, which stay as strings.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenrazo.anat.domain.practitioner.model.FullPractitionerInfo
import com.fenrazo.practitioner.R
import java.io.Serializable

data class ActionToCovidVaccineBookingWebViewFragment (
        val fullPractitionerInfo: FullPractitionerInfo,
        val accessToken: String?,
        val latitude: String,
        val longitude: String
) : NavDirections {

    override val arguments: Bundle get() {
        val result = Bundle()
        // The check is made on the declared class, so the branch taken depends only on which
        // interfaces FullPractitionerInfo implements, and Parcelable wins when it implements both.
        if (Parcelable::class.java.isAssignableFrom(FullPractitionerInfo::class.java)) {
            result.putParcelable("fullPractitionerInfo", this.fullPractitionerInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FullPractitionerInfo::class.java)) {
            result.putSerializable("fullPractitionerInfo", this.fullPractitionerInfo as Serializable)
        } else {
            throw UnsupportedOperationException(FullPractitionerInfo::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // A null token is still written under its key, as a null string, rather than left out.
        result.putString("accessToken", this.accessToken)
        result.putString("latitude", this.latitude)
        result.putString("longitude", this.longitude)
        return result
    }

    override val actionId: Int get() {
        return R.id.action_to_covidVaccineBookingWebViewFragment
    }

}
