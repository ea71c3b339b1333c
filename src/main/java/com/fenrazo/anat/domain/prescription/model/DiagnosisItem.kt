/*
 * Holds one diagnosis as a name and a code, filled by Gson from JSON and passed between Android
 * components as a Parcelable. The two flags are skipped by Gson, since @Transient makes their
 * fields transient, but they still travel in the parcel.
 */
package com.fenrazo.anat.domain.prescription.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DiagnosisItem(
    @SerializedName("name")
    val name: String,
    @SerializedName("code")
    val code: String,
    @Transient
    var isRemoveItemEnabled: Boolean = true,
    @Transient
    var isRecentlyAdded: Boolean = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DiagnosisItem> {
        override fun createFromParcel(source: Parcel): DiagnosisItem {
            // Reads the fields in the order writeToParcel writes them: two strings that must have
            // been written non-null, then each flag as an int, where any nonzero value means true.
            return DiagnosisItem(
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0,
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DiagnosisItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(code)
        dest.writeInt(if (isRemoveItemEnabled) 1 else 0)
        dest.writeInt(if (this.isRecentlyAdded) 1 else 0)
    }
}
