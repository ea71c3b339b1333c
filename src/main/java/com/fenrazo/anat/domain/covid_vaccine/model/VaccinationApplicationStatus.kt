/*
 * Holds a vaccination application status reply that Gson fills from the "ok", "message" and "data"
 * keys, and passes it between Android components as a Parcelable. The parcel holds ok as an int,
 * then the message, then an int flag that says whether a nested status record follows.
 */
package com.fenrazo.anat.domain.covid_vaccine.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
@SuppressLint("ParcelCreator")
data class VaccinationApplicationStatus(
    @field:SerializedName("ok")
    val ok:Boolean,
    @field:SerializedName("message")
    val message:String,
    @field:SerializedName("data")
    val data: VaccinationStatusData?
):Parcelable{
    /**
     * Reads the values in the order writeToParcel writes them. A zero flag gives null data; any
     * other value reads the nested record from the same parcel position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt().let { if (it != 0) VaccinationStatusData.CREATOR.createFromParcel(parcel) else null }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (ok) 1 else 0)
        parcel.writeString(message)
        if (data != null) {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else
            parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object{
        @JvmField
        val CREATOR = object: Parcelable.Creator<VaccinationApplicationStatus> {
            override fun createFromParcel(parcel: Parcel) = VaccinationApplicationStatus(parcel)

            override fun newArray(size: Int): Array<VaccinationApplicationStatus?> = arrayOfNulls(size)
        }
    }
}
