/*
 * Describes one navigation action to the COVID vaccine survey web view screen and carries the two
 * practitioner objects that screen needs. Each read of arguments builds a fresh Bundle and stores
 * each object as Parcelable or Serializable, chosen by checking its declared class, so the same
 * branch is taken for every instance. equals, hashCode and toString look only at the two objects,
 * so two actions holding equal objects are equal.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenrazo.anat.domain.practitioner.model.FullPractitionerInfo
import com.fenrazo.anat.domain.practitioner.model.PersonalPractitionerInfo
import com.fenrazo.practitioner.R

class ActionToCovidVaccineSurveyWebViewFragment(
    val fullPractitionerInfo: FullPractitionerInfo,
    val personalPractitionerInfo: PersonalPractitionerInfo
) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        // The test is on the class, not the instance; if neither interface fits, reading arguments
        // throws UnsupportedOperationException instead of returning a partial Bundle.
        if (Parcelable::class.java.isAssignableFrom(FullPractitionerInfo::class.java)) {
            // These key names are the ones the destination reads the objects back by.
            result.putParcelable("fullPractitionerInfo", this.fullPractitionerInfo as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(FullPractitionerInfo::class.java)) {
            result.putSerializable("fullPractitionerInfo", this.fullPractitionerInfo as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(FullPractitionerInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(PersonalPractitionerInfo::class.java)) {
            result.putParcelable("personalPractitionerInfo", this.personalPractitionerInfo as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(PersonalPractitionerInfo::class.java)) {
            result.putSerializable("personalPractitionerInfo", this.personalPractitionerInfo as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(PersonalPractitionerInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override val actionId get() = R.id.action_to_covidVaccineSurveyWebViewFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ActionToCovidVaccineSurveyWebViewFragment

        if (fullPractitionerInfo != other.fullPractitionerInfo) return false
        if (personalPractitionerInfo != other.personalPractitionerInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fullPractitionerInfo.hashCode()
        // Combines the two hashes with the usual 31 multiplier, over the same two fields that
        // equals compares.
        result = 31 * result + personalPractitionerInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToCovidVaccineSurveyWebViewFragment(fullPractitionerInfo=$fullPractitionerInfo, personalPractitionerInfo=$personalPractitionerInfo)"
    }
}
