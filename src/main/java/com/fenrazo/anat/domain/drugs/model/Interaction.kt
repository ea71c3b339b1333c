/*
 * Holds one drug interaction record and flattens it into an Android Parcel field by field, which
 * CREATOR rebuilds by reading in the same order. Severity crosses the parcel as its constant name,
 * not as an object.
 */
package com.fenrazo.anat.domain.drugs.model

import android.os.Parcel
import android.os.Parcelable

data class Interaction(
    val id: String,
    val monograph: String,
    val interactingDrugs: List<String>,
    val message: String,
    val severity: Severity,
    val documentationConfidence: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(monograph)
        parcel.writeStringList(interactingDrugs)
        parcel.writeString(message)
        // Severity is stored by name, so the reader's Severity.valueOf throws
        // IllegalArgumentException if the string matches no constant.
        parcel.writeString(severity.name)
        parcel.writeString(documentationConfidence)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Interaction> {
            // Reads must follow the write order exactly. Every string is asserted non-null with
            // !!, so a null field in the parcel throws NullPointerException.
            override fun createFromParcel(parcel: Parcel): Interaction = Interaction(
                id = parcel.readString()!!,
                monograph = parcel.readString()!!,
                interactingDrugs = parcel.createStringArrayList()!!,
                message = parcel.readString()!!,
                severity = Severity.valueOf(parcel.readString()!!),
                documentationConfidence = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Interaction?> = arrayOfNulls(size)
        }
    }
}
