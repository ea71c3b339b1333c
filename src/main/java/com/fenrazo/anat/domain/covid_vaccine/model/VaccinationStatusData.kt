/*
 * Holds a status id with English and Arabic labels, which Gson fills from the status_id, status_en
 * and status_ar keys. It is parcelled inline inside the application status.
 */
package com.fenrazo.anat.domain.covid_vaccine.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class VaccinationStatusData(
    @field:SerializedName("status_id")
    val statusId:Int,
    @field:SerializedName("status_en")
    val statusEn:String,
    @field:SerializedName("status_ar")
    val statusAr:String
):Parcelable{
    /**
     * Reads an int and then two strings, matching writeToParcel, since parcel values are read by
     * position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(statusId)
        parcel.writeString(statusEn)
        parcel.writeString(statusAr)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VaccinationStatusData> {
        override fun createFromParcel(parcel: Parcel): VaccinationStatusData {
            return VaccinationStatusData(parcel)
        }

        override fun newArray(size: Int): Array<VaccinationStatusData?> {
            return arrayOfNulls(size)
        }

    }
}
