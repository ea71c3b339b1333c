/*
 * Holds an event's specialty as a name and an id, parceled as a string followed by a long.
 * EventItem embeds this record by calling writeToParcel and CREATOR.createFromParcel directly, so
 * both sides must consume exactly these two values.
 */
package com.fenrazo.anat.domain.events.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class EventSpeciality(
    @SerializedName("name") val name: String,
    @SerializedName("id") val id: Long,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeLong(id)
    }

    class Creator : Parcelable.Creator<EventSpeciality> {
        override fun createFromParcel(`in`: Parcel): EventSpeciality {
            return EventSpeciality(
                `in`.readString()!!,
                `in`.readLong()
            )
        }

        override fun newArray(size: Int): Array<EventSpeciality?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventSpeciality> = Creator()
    }
}
