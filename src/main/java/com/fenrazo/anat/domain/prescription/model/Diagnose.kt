/*
 * Gson-mapped diagnosis with a numeric id, a code, a name and the prescription id it belongs to.
 * It can be passed through a Parcel, written as long, string, string, long, and the CREATOR reads
 * in that same order.
 */
package com.fenrazo.anat.domain.prescription.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Diagnose(
    @SerializedName("id")
    val id: Long,
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("prescription")
    val prescription: Long
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(code)
        writeString(name)
        writeLong(prescription)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Diagnose> = object : Parcelable.Creator<Diagnose> {
            override fun createFromParcel(source: Parcel): Diagnose =
                Diagnose(source.readLong(), source.readString()!!, source.readString()!!, source.readLong())
            override fun newArray(size: Int): Array<Diagnose?> = arrayOfNulls(size)
        }
    }
}
