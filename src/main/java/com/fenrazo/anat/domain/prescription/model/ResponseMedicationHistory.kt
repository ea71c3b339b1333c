/*
 * Holds one page of medication history parsed by Gson and lets it cross Android Parcels.
 * writeToParcel and CREATOR.createFromParcel are a matched pair: the reader consumes ints and
 * items in exactly the order the writer emits them, so both must change together.
 */
package com.fenrazo.anat.domain.prescription.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResponseMedicationHistory(
    @SerializedName("current_page")
    val currentPage: Int = 0,
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("pages")
    val pages: Int = 0,
    @SerializedName("data")
    val data: List<Prescription>? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            this.writeInt(currentPage)
            this.writeInt(total)
            this.writeInt(pages)
            // presence flag, then size, then each item
            if (data != null) {
                this.writeInt(1)
                this.writeInt(data.size)
                for (prescription in data) {
                    // Each item writes itself into the same parcel, so its fields sit inline after
                    // this list's size; flags 0 is passed whatever flags the caller gave.
                    prescription.writeToParcel(this, 0)
                }
            } else {
                this.writeInt(0)
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<ResponseMedicationHistory> {
        override fun createFromParcel(parcel: Parcel): ResponseMedicationHistory {
            val currentPage = parcel.readInt()
            val total = parcel.readInt()
            val pages = parcel.readInt()

            // A nonzero flag means a list was written and zero yields null, so an empty list and a
            // missing list stay distinct after a round trip.
            val data: List<Prescription>? = if (parcel.readInt() != 0) {
                val sz = parcel.readInt()
                val readList = ArrayList<Prescription>(sz)
                var i = sz
                // Counts down from the written size; for example, a size of 3 reads three
                // Prescriptions back to back.
                while (i != 0) {
                    readList.add(Prescription.CREATOR.createFromParcel(parcel))
                    i--
                }
                readList
            } else {
                null
            }
            return ResponseMedicationHistory(currentPage, total, pages, data)
        }

        override fun newArray(size: Int): Array<ResponseMedicationHistory?> {
            return arrayOfNulls(size)
        }
    }
}
