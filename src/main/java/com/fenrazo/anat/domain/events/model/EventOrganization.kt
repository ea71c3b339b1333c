/*
 * Holds an event's organizing body with English and Arabic names and an id. It parcels them as two
 * strings followed by a long, and createFromParcel reads them back in that same order.
 */
package com.fenrazo.anat.domain.events.model

import com.google.gson.annotations.SerializedName
import app.core.Helpers
import android.os.Parcel
import android.os.Parcelable

data class EventOrganization(
    @SerializedName("name") val nameEn: String,
    @SerializedName("name_arabic") val nameArabic: String,
    @SerializedName("id") val id: Long,
) : Parcelable {

    /**
     * Passes the English name first and the Arabic name second to Helpers.firstNonBlank, as
     * EventItem does for its own name.
     */
    val name: String?
        get() = Helpers.firstNonBlank(nameEn, nameArabic)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nameEn)
        dest.writeString(nameArabic)
        dest.writeLong(id)
    }

    class Creator : Parcelable.Creator<EventOrganization> {
        override fun createFromParcel(`in`: Parcel): EventOrganization {
            return EventOrganization(
                `in`.readString()!!, `in`.readString()!!, `in`.readLong()
            )
        }

        override fun newArray(size: Int): Array<EventOrganization?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventOrganization> = Creator()
    }
}
