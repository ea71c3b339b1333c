/*
 * Holds a Gson-mapped param and type string pair and lets it travel between Android components as
 * a Parcelable, writing and reading the two strings in the same order.
 */
package com.fenrazo.anat.domain.covid_vaccine.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromptData(
    @SerializedName("param") val param: String,
    @SerializedName("type") val type: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(param)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromptData> {
        override fun createFromParcel(parcel: Parcel): PromptData {
            // Reads back in write order, param then type; a null string read from the parcel
            // throws.
            return PromptData(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PromptData?> {
            return arrayOfNulls(size)
        }
    }

}
