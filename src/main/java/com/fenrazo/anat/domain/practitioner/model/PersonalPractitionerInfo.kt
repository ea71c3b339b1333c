/*
 * Carries a practitioner's personal details from Gson into Parcelable use and formats them for
 * display. It adds a leading plus to the phone number and converts the birth date into a requested
 * pattern.
 */
package com.fenrazo.anat.domain.practitioner.model

import android.os.Parcelable
import app.core.Helpers
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import java.util.Locale

@Parcelize
data class PersonalPractitionerInfo constructor(
    @field:SerializedName(value = "bio") val bio: String?,
    @field:SerializedName(value = "email") val email: String?,
    @field:SerializedName(value = "phone") val phoneNumber: String?,
    @field:SerializedName(value = "date_of_birth") val dateOfBirth: String?,
) : Parcelable {

    val mobileWithPlus: String
        get() {
            // A null phone yields an empty string.
            if (phoneNumber == null) return ""
            // For example, "966500" becomes "+966500", while "+966500" is returned unchanged.
            if (phoneNumber.startsWith("+")) return phoneNumber
            else return "+$phoneNumber"
        }

    fun getDateOfBirth(format: String): String {
        // Parses the stored value as yyyy-MM-dd in the English locale. If the helper returns null,
        // this returns an empty string.
        return Helpers.reformatDate(dateOfBirth, Locale.ENGLISH, "yyyy-MM-dd", format) ?: ""
    }
}
