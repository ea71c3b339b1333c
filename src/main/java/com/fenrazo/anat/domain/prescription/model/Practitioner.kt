/*
 * Holds a practitioner's id, national id and registration number read by Gson. It writes them to a
 * Parcel as two longs followed by a nullable string.
 */
package com.fenrazo.anat.domain.prescription.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Practitioner(
    @SerializedName("id")
    var id: Long = 0,
    @SerializedName("national_id")
    var nationalId: Long = 0,
    @SerializedName("registration_number")
    var registrationNumber: String? = null
) : Parcelable {
    override fun describeContents(): Int
        = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(nationalId)
        // writeString accepts null, so a missing registration number comes back as null.
        dest.writeString(registrationNumber)
    }

    companion object CREATOR : Parcelable.Creator<Practitioner> {
        /**
         * Reads the values in the order writeToParcel writes them. The second long lands in
         * nationalId by its position, even though the local is named fileNumber.
         */
        override fun createFromParcel(parcel: Parcel): Practitioner {
            val id = parcel.readLong()
            val fileNumber = parcel.readLong()
            val registrationNumber = parcel.readString()

            return Practitioner(id, fileNumber, registrationNumber)
        }

        override fun newArray(size: Int): Array<Practitioner?> {
            return arrayOfNulls(size)
        }
    }
}
