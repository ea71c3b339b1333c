/*
 * Pairs a numeric id with a display name and carries both across an Android Parcel, the long first
 * and then the string, which CREATOR reads back in that order.
 */
package com.fenrazo.anat.domain.drugs.model

import android.os.Parcel
import android.os.Parcelable

data class OverridingReason(
    val id: Long,
    val name: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OverridingReason> {
            // The !! makes a null name in the parcel fail with NullPointerException instead of
            // building an object.
            override fun createFromParcel(parcel: Parcel): OverridingReason = OverridingReason(
                id = parcel.readLong(),
                name = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<OverridingReason?> = arrayOfNulls(size)
        }
    }
}
