/*
 * Wraps the "data" list of unit types from a JSON response and makes it Parcelable. The list is
 * parceled as its size followed by each DrugUnitType, and each item writes its own fields.
 */
package com.fenrazo.anat.domain.drugs.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DrugUnitListResponse (
    @SerializedName("data") val unitList: List<DrugUnitType>
): Parcelable {
    // Count followed by the items, as written by writeToParcel
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { DrugUnitType.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(unitList.size)
        // Items are written inline with no class name, so reading must go through
        // DrugUnitType.CREATOR. An empty list writes only a 0.
        unitList.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DrugUnitListResponse> {
        override fun createFromParcel(parcel: Parcel): DrugUnitListResponse {
            return DrugUnitListResponse(parcel)
        }

        override fun newArray(size: Int): Array<DrugUnitListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
