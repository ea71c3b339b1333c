/*
 * Parcelable form of an allergic condition, with a Gson-mapped id and name. writeToParcel and
 * CREATOR must read and write the fields in the same order: int id, then string name.
 */
package com.fenrazo.anat.domain.prescription.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AllergicCondition(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllergicCondition> =
            object : Parcelable.Creator<AllergicCondition> {
                override fun createFromParcel(source: Parcel): AllergicCondition =
                    AllergicCondition(source.readInt(), source.readString()!!)
                override fun newArray(size: Int): Array<AllergicCondition?> = arrayOfNulls(size)
            }
    }
}
