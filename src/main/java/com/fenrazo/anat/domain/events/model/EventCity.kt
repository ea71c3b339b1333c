/*
 * City option for events that Gson maps from the keys name and id, parcelled as a string followed
 * by a long, which CREATOR reads back in that order.
 */
package com.fenrazo.anat.domain.events.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EventCity(
    @field:SerializedName("name") val name: String,
    @field:SerializedName("id") val id: Long
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeLong(id)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventCity> {
            // A null name in the parcel throws NullPointerException through the !! assertion.
            override fun createFromParcel(parcel: Parcel): EventCity = EventCity(
                parcel.readString()!!,
                parcel.readLong()
            )

            override fun newArray(size: Int): Array<EventCity?> = arrayOfNulls(size)
        }
    }
}
