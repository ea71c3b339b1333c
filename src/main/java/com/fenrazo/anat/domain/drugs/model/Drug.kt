/*
 * Drug holds one prescribed drug's details, with each property mapped by Gson's SerializedName to
 * its JSON key and copied across Android components as a Parcelable. writeToParcel writes the
 * properties in a fixed order and CREATOR reads them back in that same order, so any new property
 * must go at the same position in both. formattedDose builds a display string from dose and unit.
 */
package com.fenrazo.anat.domain.drugs.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

data class Drug(
    @SerializedName("id")
    var id: Long = 0,
    @SerializedName(value = "duration_unit")
    var durationUnit: String? = "",
    @SerializedName(value = "duration")
    var duration: Double = 0.0,
    @SerializedName(value = "instructions")
    var instructions: String? = "",
    @SerializedName(value = "start")
    var start: String? = "",
    @SerializedName(value = "prn")
    var isPrn: Boolean = false,
    @SerializedName(value = "dose")
    var dose: Float = 0f,
    @SerializedName(value = "display_name")
    var displayName: String = "",
    @SerializedName(value = "prescription")
    var prescription: Long = 0,
    @SerializedName(value = "frequency")
    var frequency: String = "",
    @SerializedName(value = "frequency_id")
    var frequencyId: Long = 0,
    @SerializedName(value = "unit")
    var unit: String = "",
    @SerializedName(value = "unit_id")
    var unitId: Long = 0,
    @SerializedName(value = "drug_code")
    var drugCode: String = "",
    @SerializedName(value = "indications")
    var indications: String = "",
    @SerializedName(value = "route_of_administration")
    var routeOfAdministration: String = "",
    @SerializedName(value = "dispensing_record")
    var dispensingRecord: String? = "",
) : Parcelable {

    /**
     * The "#.###" pattern keeps at most three decimals and drops trailing zeros, and the English
     * symbols force a '.' separator whatever the device locale. With unit "mg", dose 2.5f gives
     * "2.5 mg", 10f gives "10 mg" and 0.1234f gives "0.123 mg". An empty unit leaves a trailing
     * space, as in "2.5 ".
     */
    val formattedDose: String
        get() {
            val decimalFormat = DecimalFormat("#.###", DecimalFormatSymbols(Locale.ENGLISH))
            val formatted = decimalFormat.format(dose)
            return "$formatted $unit"
        }

    /**
     * The sequence here is the wire format: each read in createFromParcel must match the type and
     * position of its write. isPrn is sent as an int, 1 for true and 0 for false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(this.durationUnit)
        dest.writeDouble(duration)
        dest.writeString(instructions)
        dest.writeString(this.start)
        dest.writeInt(if (this.isPrn) 1 else 0)
        dest.writeFloat(this.dose)
        dest.writeString(this.displayName)
        dest.writeLong(this.prescription)
        dest.writeString(this.frequency)
        dest.writeLong(this.frequencyId)
        dest.writeString(this.unit)
        dest.writeLong(this.unitId)
        dest.writeString(this.drugCode)
        dest.writeString(this.indications)
        dest.writeString(this.routeOfAdministration)
        dest.writeString(this.dispensingRecord)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Drug> {
        override fun createFromParcel(parcel: Parcel): Drug {
            // Non-null String properties are read with !!, so a null string at one of those
            // positions throws instead of building a Drug. The nullable ones, durationUnit,
            // instructions, start and dispensingRecord, can come back null even though their
            // defaults are empty strings.
            return Drug(
                id = parcel.readLong(),
                durationUnit = parcel.readString(),
                duration = parcel.readDouble(),
                instructions = parcel.readString(),
                start = parcel.readString(),
                isPrn = parcel.readInt() != 0,
                dose = parcel.readFloat(),
                displayName = parcel.readString()!!,
                prescription = parcel.readLong(),
                frequency = parcel.readString()!!,
                frequencyId = parcel.readLong(),
                unit = parcel.readString()!!,
                unitId = parcel.readLong(),
                drugCode = parcel.readString()!!,
                indications = parcel.readString()!!,
                routeOfAdministration = parcel.readString()!!,
                dispensingRecord = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Drug?> {
            return arrayOfNulls(size)
        }
    }
}
