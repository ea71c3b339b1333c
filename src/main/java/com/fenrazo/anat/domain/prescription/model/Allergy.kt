/*
 * Selectable allergy mapped from JSON by Gson. isChecked holds only UI selection state: it is
 * skipped by JSON mapping but still carried through a Parcel.
 */
package com.fenrazo.anat.domain.prescription.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient

data class Allergy(
    @SerializedName("id")
    val id: Int = 1,
    @SerializedName("name")
    val name: String? = null,
    @Transient
    var isChecked:Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(name)
        // The Boolean is stored as an int, 1 or 0, and createFromParcel restores it by comparing
        // with 0.
        writeInt(if (isChecked) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Allergy> = object : Parcelable.Creator<Allergy> {
            override fun createFromParcel(source: Parcel): Allergy =
                Allergy(source.readInt(), source.readString(), source.readInt() != 0)
            override fun newArray(size: Int): Array<Allergy?> = arrayOfNulls(size)
        }
    }
}
