/*
 * Holds one duplicate-therapy entry: four strings plus the names of the interacting drugs,
 * parceled field by field. writeToParcel and the Parcel constructor use the same order. Every read
 * uses !!, so a null at any position throws when the object is rebuilt.
 */
package com.fenrazo.anat.domain.drugs.model

import android.os.Parcel
import android.os.Parcelable

data class DuplicateTherapy (
    val id: String,
    val monograph: String,
    val interactingDrugs: List<String>,
    val message: String,
    val interactionAt: String,
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(monograph)
        // writeStringList stores the size and then each string, which is the layout
        // createStringArrayList reads back. An empty list comes back as an empty list.
        parcel.writeStringList(interactingDrugs)
        parcel.writeString(message)
        parcel.writeString(interactionAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DuplicateTherapy> {
        override fun createFromParcel(parcel: Parcel): DuplicateTherapy {
            return DuplicateTherapy(parcel)
        }

        override fun newArray(size: Int): Array<DuplicateTherapy?> {
            return arrayOfNulls(size)
        }
    }
}
