/*
 * Gson-mapped page of allergies: the current page, the total, the page count and the optional list
 * in "data". For parceling, the nullable list is preceded by a presence flag, and each Allergy is
 * written inline with its own writeToParcel. The CREATOR reads back in exactly the write order.
 */
package com.fenrazo.anat.domain.prescription.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AllergiesResponse(
    @SerializedName("current_page")
    val currentPage: Int = 0,
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("pages")
    val pages: Int = 0,
    @SerializedName("data")
    val data: List<Allergy>? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(currentPage)
        writeInt(total)
        writeInt(pages)
        // Layout: flag 1, the size, then each item. A null list writes only 0. An empty list
        // writes 1 and 0, so it reads back as an empty list, not as null.
        if (data != null) {
            writeInt(1)
            writeInt(data.size)
            data.forEach {
                // Items are written without a class name, so the reader must call Allergy.CREATOR
                // directly rather than a generic readParcelable.
                it.writeToParcel(dest, 0)
            }
        } else
            writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllergiesResponse> = object :
                Parcelable.Creator<AllergiesResponse> {
            override fun createFromParcel(source: Parcel): AllergiesResponse = source.run {
                val currentPage = readInt()
                val total = readInt()
                val pages = readInt()
                val data = if (readInt() != 0) {
                    val size = readInt()
                    ArrayList<Allergy>(size).apply {
                        repeat(size) {
                            add(Allergy.CREATOR.createFromParcel(source))
                        }
                    }
                } else null
                AllergiesResponse(currentPage, total, pages, data)
            }

            override fun newArray(size: Int): Array<AllergiesResponse?> = arrayOfNulls(size)
        }
    }
}
