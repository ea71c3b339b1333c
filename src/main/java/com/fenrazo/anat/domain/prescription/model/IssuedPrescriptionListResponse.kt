/*
 * Carries one page of issued prescriptions with its paging numbers, as read from JSON. It parcels
 * them as three header ints and a list size, then each prescription, written by its own
 * writeToParcel and read back by Prescription.CREATOR.
 */
package com.fenrazo.anat.domain.prescription.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IssuedPrescriptionListResponse(
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("pages")
    val pages: Int,
    @SerializedName("total")
    val total: Int,
    @SerializedName("data")
    val prescriptions: List<Prescription>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<IssuedPrescriptionListResponse> {
        override fun createFromParcel(parcel: Parcel): IssuedPrescriptionListResponse {
            val currentPage = parcel.readInt()
            val pages = parcel.readInt()
            val total = parcel.readInt()

            // The list size is read after the three header ints, matching writeToParcel; page 1 of
            // 3 with a total of 25 and ten items is parcelled as 1, 3, 25, 10, then ten
            // prescription records.
            val typeCount = parcel.readInt()
            val prescriptions = ArrayList<Prescription>(typeCount)
            repeat(typeCount) {
                prescriptions.add(Prescription.CREATOR.createFromParcel(parcel))
            }
            return IssuedPrescriptionListResponse(currentPage, pages, total, prescriptions)
        }

        override fun newArray(size: Int): Array<IssuedPrescriptionListResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(currentPage)
        dest.writeInt(pages)
        dest.writeInt(total)

        dest.writeInt(prescriptions.size)
        prescriptions.forEach {
            it.writeToParcel(dest, 0)
        }
    }
}
