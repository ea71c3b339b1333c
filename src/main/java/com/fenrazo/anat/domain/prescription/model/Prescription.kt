/*
 * Models a prescription that Gson fills from the JSON keys named in the SerializedName
 * annotations, and that Android passes between components as a Parcelable. The status helpers
 * compare the raw status string with PrescriptionStatus values, so a null or unknown status
 * answers false to each of them. The type and lockId fields are marked transient, so Gson leaves
 * them out, but the Parcel code still carries them. writeToParcel and Creator.createFromParcel
 * must handle the fields in exactly the same order.
 */
package com.fenrazo.anat.domain.prescription.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.google.gson.Gson
import com.fenrazo.anat.common.PrescriptionTypes
import com.fenrazo.anat.domain.drugs.model.Drug
import java.util.ArrayList

/**
 * Every field has a default, so any of them can be omitted; type starts as PrescriptionTypes.ISSUE
 * when not given.
 */
data class Prescription(
    @SerializedName("id") var id: String? = null,
    @SerializedName("active") var isActive: Boolean = false,
    @SerializedName("diagnosis") var diagnoses: List<Diagnose>? = null,
    @SerializedName("drugs") var drugs: List<Drug>? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("name_arabic") var nameArabic: String? = null,
    @SerializedName("notes") var notes: String? = null,
    @SerializedName("patient") var patientResponse: PatientResponse? = null,
    @SerializedName("practitioner") var practitioner: Practitioner? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("timestamp") var timestamp: String? = null,
    @SerializedName("prescription_id") var prescriptionId: String? = null,
    @SerializedName("reference") var reference: String? = null,
    @Transient var type: PrescriptionTypes? = PrescriptionTypes.ISSUE,
    @Transient var lockId: String? = null

    ) : Parcelable {

    /**
     * Makes a deep copy by serializing to JSON and parsing it back, so nested lists and objects
     * become new instances; Gson skips type and lockId, so those are not copied from this
     * instance.
     */
    fun getClone(): Prescription {
        return Gson().fromJson(Gson().toJson(this, Prescription::class.java), Prescription::class.java)
    }

    fun isDispensed(): Boolean {
        return status == PrescriptionStatus.DISPENSED.value
    }

    fun isExpired(): Boolean {
        return status == PrescriptionStatus.EXPIRED.value
    }

    /**
     * True for any of the three blocking statuses; a null status gives false.
     */
    fun isNotAvailable(): Boolean {
        return isExpired() || isDispensed() || isUnderProcessing()
    }

    fun isUnderProcessing(): Boolean {
        return status == PrescriptionStatus.UNDER_PROCESSING.value
    }

    /**
     * Each nullable value is preceded by a 1 or 0 presence flag, and each present list writes its
     * size before its elements; for example, two drugs write 1, then 2, then both Drug records.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(if (isActive) 1 else 0)
        if (diagnoses != null) {
            parcel.writeInt(1)
            parcel.writeInt(diagnoses!!.size)
            diagnoses!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (drugs != null) {
            parcel.writeInt(1)
            parcel.writeInt(drugs!!.size)
            drugs!!.forEach { it.writeToParcel(parcel, 0) }

        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        parcel.writeString(nameArabic)
        parcel.writeString(notes)
        if (patientResponse != null) {
            parcel.writeInt(1)
            patientResponse!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (practitioner != null) {
            parcel.writeInt(1)
            practitioner!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(status)
        parcel.writeString(timestamp)
        parcel.writeString(prescriptionId)
        parcel.writeString(reference)
        // The enum travels by its name and is rebuilt with valueOf on read.
        if (type != null) {
            parcel.writeInt(1)
            parcel.writeString(type!!.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(lockId)
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Prescription> {
        override fun createFromParcel(parcel: Parcel): Prescription {
            // Kotlin evaluates constructor arguments left to right, so the reads happen in
            // parameter order, which must match the write order in writeToParcel.
            return Prescription(
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) {
                    // The count read back sizes the list, and then that many Diagnose records are
                    // read.
                    var count = parcel.readInt()
                    val list = ArrayList<Diagnose>(count)
                    while (count != 0) {
                        list.add(Diagnose.CREATOR.createFromParcel(parcel))
                        count--
                    }
                    list
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    var count = parcel.readInt()
                    val list = ArrayList<Drug>(count)
                    while (count != 0) {
                        list.add(Drug.CREATOR.createFromParcel(parcel))
                        count--
                    }
                    list
                } else {
                    null
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    PatientResponse.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    Practitioner.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // A name with no matching constant would make valueOf throw here.
                    PrescriptionTypes.valueOf(parcel.readString()!!)
                } else {
                    null
                },
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls for Android to fill.
         */
        override fun newArray(size: Int): Array<Prescription?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android looks up CREATOR as a static field, which JvmField exposes on the class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Prescription> = Creator()
    }
}
