/*
 * Event category that Gson fills from the keys name, name_arabic and id, and that is passed
 * between Android components as a Parcel. The computed name property is never parcelled; it is
 * worked out again from the two stored names.
 */
package com.fenrazo.anat.domain.events.model

import android.os.Parcel
import android.os.Parcelable
import app.core.Helpers
import com.google.gson.annotations.SerializedName

data class EventCategory(
    @field:SerializedName("name") val nameEn: String,
    @field:SerializedName("name_arabic") val nameArabic: String,
    @field:SerializedName("id") val id: Long
) : Parcelable {

    // Picks between the English and the Arabic name
    val name: String get() = Helpers.firstNonBlank(nameEn, nameArabic)
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nameEn)
        parcel.writeString(nameArabic)
        parcel.writeLong(id)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventCategory> {
            // Positional arguments must match writeToParcel's order: English name, Arabic name,
            // then id. EventCategoryListResponse also calls this directly to read its nested
            // entries.
            override fun createFromParcel(parcel: Parcel): EventCategory = EventCategory(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )

            override fun newArray(size: Int): Array<EventCategory?> = arrayOfNulls(size)
        }
    }
}
