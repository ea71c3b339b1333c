/*
 * Holds one event decoded by Gson and derives display strings from its raw fields through Helpers:
 * a name and description chosen from English and Arabic text, and two formatted date ranges.
 * writeToParcel and Creator.createFromParcel must keep the same field order. Nullable Longs and
 * the optional city carry an Int presence flag first, and the nested speciality, city, category
 * and organization objects go through their own writeToParcel and CREATOR.
 */
package com.fenrazo.anat.domain.events.model

import com.google.gson.annotations.SerializedName
import app.core.Helpers
import app.core.currentLocale
import android.os.Parcel
import android.os.Parcelable

/**
 * Event mapped from API keys through SerializedName. It travels between Android components as a
 * Parcelable whose layout is purely positional.
 */
data class EventItem(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val nameEn: String,
    @SerializedName("name_arabic") val nameAr: String,
    @SerializedName("start_date") val startDate: String?,
    @SerializedName("end_date") val endDate: String?,
    @SerializedName("city") val city: EventCity?,
    @SerializedName("specialty") val speciality: EventSpeciality,
    @SerializedName("created_by") val createdBy: Long?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("updated_by") val updatedBy: Long?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("description") val descriptionEn: String?,
    @SerializedName("description_arabic") val descriptionAr: String?,
    @SerializedName("category") val category: EventCategory,
    @SerializedName("organization") val organization: EventOrganization,
    @SerializedName("link") val link: String,
    @SerializedName("cpd_hours") val cpdHours: Int,
    @SerializedName("event_type") val eventType: String,
) : Parcelable {

    /**
     * Passes the English text first and the Arabic text second to Helpers.firstNonBlank.
     */
    val description: String?
        get() = Helpers.firstNonBlank(descriptionEn, descriptionAr)

    val name: String?
        get() = Helpers.firstNonBlank(nameEn, nameAr)

    /**
     * Parses and formats each raw date separately. When both results are non-null they are joined
     * with " - ". With only one non-blank result, that one is returned alone. With neither, the
     * result is an empty string rather than null.
     */
    val timeRange: String?
        get() {
            val start = Helpers.formatDateParts(Helpers.parseDate(startDate))
            val end = Helpers.formatDateParts(Helpers.parseDate(endDate))
            return when {
                Helpers.isNotNull(start) && Helpers.isNotNull(end) -> "$start - $end"
                !start.isNullOrBlank() -> start
                !end.isNullOrBlank() -> end
                else -> ""
            }
        }

    /**
     * Splits both raw dates under the current locale into three-part results and prints each one
     * as "first second third". When only one end splits, that end is shown alone.
     */
    val dateRange: String
        get() {
            val locale = currentLocale()
            val formatString = "yyyy-MM-dd'T'HH:mm:ss"
            val start = Helpers.splitDate(startDate, locale, formatString)
            val end = Helpers.splitDate(endDate, locale, formatString)

            return when {
                Helpers.isNotNull(start) && Helpers.isNull(end) -> "${start?.first} ${start?.second} ${start?.third}"
                Helpers.isNull(start) && Helpers.isNotNull(end) -> "${end?.first} ${end?.second} ${end?.third}"
                // Catches every remaining case where either end is not non-null, including both
                // missing, and yields an empty string.
                !Helpers.isNotNull(start) || !Helpers.isNotNull(end) -> ""
                // Same month and year: show the shared part only once
                start?.second == end?.second && start?.third == end?.third -> {
                    // For example, parts (5, S, T) and (7, S, T) give "5-7 S T". If the first
                    // parts also match, only "5 S T" is shown instead of a range.
                    if (start?.first == end?.first) {
                        "${end?.first} ${end?.second} ${end?.third}"
                    } else {
                        "${start?.first}-${end?.first} ${start?.second} ${start?.third}"
                    }
                }
                else -> "${start?.first} ${start?.second} ${start?.third} - ${end?.first} ${end?.second} ${end?.third}"
            }
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write here must match a read in createFromParcel at the same position. Adding, removing
     * or reordering one side alone shifts every later value. Nested objects get flags 0 whatever
     * flags came in.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(nameEn)
        dest.writeString(nameAr)
        dest.writeString(startDate)
        dest.writeString(endDate)
        // Presence flag 1 or 0 tells the reader whether a city follows, and the Creator reads the
        // city only on non-zero. createdBy and updatedBy use the same scheme below because
        // Parcel.writeLong cannot take null.
        if (city != null) {
            dest.writeInt(1)
            city.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        speciality.writeToParcel(dest, 0)
        if (createdBy != null) {
            dest.writeInt(1)
            dest.writeLong(createdBy)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(createdAt)
        if (updatedBy != null) {
            dest.writeInt(1)
            dest.writeLong(updatedBy)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(updatedAt)
        dest.writeString(image)
        dest.writeString(address)
        dest.writeString(descriptionEn)
        dest.writeString(descriptionAr)
        category.writeToParcel(dest, 0)
        organization.writeToParcel(dest, 0)
        dest.writeString(link)
        dest.writeInt(cpdHours)
        dest.writeString(eventType)
    }

    class Creator : Parcelable.Creator<EventItem> {
        /**
         * The non-null assertions sit on reads for String-typed properties, and writeToParcel
         * fills those from non-null values. A parcel laid out any other way throws
         * NullPointerException here.
         */
        override fun createFromParcel(`in`: Parcel): EventItem {
            return EventItem(
                `in`.readLong(),
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString(),
                `in`.readString(),
                if (`in`.readInt() != 0) EventCity.CREATOR.createFromParcel(`in`) else null,
                EventSpeciality.CREATOR.createFromParcel(`in`),
                if (`in`.readInt() != 0) `in`.readLong() else null,
                `in`.readString(),
                if (`in`.readInt() != 0) `in`.readLong() else null,
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                EventCategory.CREATOR.createFromParcel(`in`),
                EventOrganization.CREATOR.createFromParcel(`in`),
                `in`.readString()!!,
                `in`.readInt(),
                `in`.readString()!!
            )
        }

        override fun newArray(size: Int): Array<EventItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventItem> = Creator()
    }
}
