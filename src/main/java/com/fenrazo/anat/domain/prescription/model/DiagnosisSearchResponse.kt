/*
 * Wraps the diagnosis results of a search and parcels them as a count followed by each item's own
 * fields, which are written and read through DiagnosisItem's parcel methods.
 */
package com.fenrazo.anat.domain.prescription.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DiagnosisSearchResponse(
    @SerializedName("results")
    val DiagnosisResults: List<DiagnosisItem>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DiagnosisSearchResponse> {
        override fun createFromParcel(source: Parcel): DiagnosisSearchResponse {
            // The count written first tells how many item records follow; for two results the
            // parcel holds 2, then two runs of name, code and two flag ints.
            val size = source.readInt()
            val items = ArrayList<DiagnosisItem>(size)
            repeat(size) {
                items.add(DiagnosisItem.CREATOR.createFromParcel(source))
            }
            return DiagnosisSearchResponse(
                items
            )
        }

        override fun newArray(size: Int): Array<DiagnosisSearchResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(DiagnosisResults.size)
        DiagnosisResults.forEach {
            it.writeToParcel(dest, 0)
        }
    }
}
