/*
 * Wraps one Patient taken from the JSON data field and writes none of its own fields to the
 * Parcel.
 */
package com.fenrazo.anat.domain.prescription.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PatientResponse(
    @SerializedName("data")
    val patient: Patient
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        patient.writeToParcel(dest, 0)
    }

    companion object CREATOR : Parcelable.Creator<PatientResponse> {
        override fun createFromParcel(parcel: Parcel): PatientResponse {
            // This works only because Patient.CREATOR reads back exactly what
            // Patient.writeToParcel wrote.
            return PatientResponse(patient = Patient.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PatientResponse?> {
            return arrayOfNulls(size)
        }
    }

}
