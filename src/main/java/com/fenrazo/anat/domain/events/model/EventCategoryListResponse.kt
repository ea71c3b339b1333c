/*
 * Wraps one page of event categories parsed by Gson and parcels it by hand: three paging integers,
 * a count, then each category written inline. CREATOR reverses that exact sequence, and the count
 * prefix tells it how many nested categories to read.
 */
package com.fenrazo.anat.domain.events.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Paginated list of event categories.
 */
data class EventCategoryListResponse(
    @field:SerializedName("current_page") val currentPage: Int,
    @field:SerializedName("pages") val pages: Int,
    @field:SerializedName("total") val total: Int,
    @field:SerializedName("data") val categories: List<EventCategory>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currentPage)
        parcel.writeInt(pages)
        parcel.writeInt(total)
        parcel.writeInt(categories.size)
        // Categories are written inline with no type marker or null flag, so only
        // EventCategory.CREATOR can read them back, once per element.
        categories.forEach { it.writeToParcel(parcel, 0) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventCategoryListResponse> {
            override fun createFromParcel(parcel: Parcel): EventCategoryListResponse {
                val currentPage = parcel.readInt()
                val pages = parcel.readInt()
                val total = parcel.readInt()
                // This count drives the loop below. For example, a page written with 3 categories
                // stores 3 here, so exactly three nested entries are read and the parcel ends up
                // just past the last one.
                val size = parcel.readInt()

                // The list is pre-sized from the count, and a count of zero gives an empty list.
                val categories = ArrayList<EventCategory>(size).apply {
                    repeat(size) {
                        add(EventCategory.CREATOR.createFromParcel(parcel))
                    }
                }

                return EventCategoryListResponse(
                    currentPage = currentPage,
                    pages = pages,
                    total = total,
                    categories = categories
                )
            }

            override fun newArray(size: Int): Array<EventCategoryListResponse?> = arrayOfNulls(size)
        }
    }
}
