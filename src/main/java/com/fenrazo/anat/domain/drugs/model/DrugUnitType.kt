/*
 * Holds one unit type, an id and a name from JSON, parceled as a Long followed by the name in the
 * order the Parcel constructor reads them. toString returns only the name, so a unit named "mg"
 * prints as "mg" wherever it is turned into text.
 */
package com.fenrazo.anat.domain.drugs.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DrugUnitType (
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String = ""
    ): Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!
        )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return name
    }

    companion object CREATOR : Parcelable.Creator<DrugUnitType> {
        override fun createFromParcel(parcel: Parcel): DrugUnitType {
            return DrugUnitType(parcel)
        }

        override fun newArray(size: Int): Array<DrugUnitType?> {
            return arrayOfNulls(size)
        }
    }
}
