/*
 * Carries the ok flag and message of a vaccination application reply, parsed by Gson and passed
 * between Android components as a Parcelable.
 */
package com.fenrazo.anat.domain.covid_vaccine.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VaccinationApplicationResponse(
    @SerializedName("ok") val ok: Boolean,
    @SerializedName("message") val message: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // ok is stored as 1 or 0 and read back as true for any nonzero int, before message,
        // matching createFromParcel's order.
        parcel.writeInt(if (ok) 1 else 0)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VaccinationApplicationResponse> {
        override fun createFromParcel(parcel: Parcel): VaccinationApplicationResponse {
            return VaccinationApplicationResponse(parcel.readInt() != 0, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VaccinationApplicationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
