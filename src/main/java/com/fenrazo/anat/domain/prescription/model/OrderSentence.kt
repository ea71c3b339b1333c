/*
 * Describes one medication order sentence, including dose, unit, frequency, route, duration and
 * instructions, as mapped from JSON by Gson and carried as a Parcelable. writeToParcel and
 * createFromParcel handle the seventeen constructor values in the same positional order, so a
 * field that is added or moved must change both. The isChecked flag is skipped by Gson but kept in
 * the parcel.
 */
package com.fenrazo.anat.domain.prescription.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderSentence(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("name")
    val name: String,
    @SerializedName("frequency_id")
    val frequencyId: Long,
    @SerializedName("frequency")
    val frequency: String,
    @SerializedName("route_of_administration")
    val routeOfAdministration: String,
    @SerializedName("duration")
    val duration: Double,
    @SerializedName("dose")
    val dose: Float,
    @SerializedName("drug_code")
    val drugCode: String,
    @SerializedName("unit_id")
    val unitId: Long,
    @SerializedName("unit")
    val unit: String,
    @SerializedName("instructions")
    val instructions: String?,
    @SerializedName("indications")
    val indications: String,
    @SerializedName("prn")
    val prn: Boolean,
    @SerializedName("duration_unit")
    val durationUnit: String?,
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("start")
    val start: String? = null,
    @Transient
    var isChecked: Boolean = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<OrderSentence> {
        override fun createFromParcel(source: Parcel): OrderSentence {

            // Arguments are positional and must track the write order; instructions, durationUnit
            // and start are read without !! because they may be null, while every other string
            // must have been written non-null.
            return OrderSentence(
                if (source.readInt() != 0) source.readLong() else null,
                source.readString()!!,
                source.readLong(),
                source.readString()!!,
                source.readString()!!,
                source.readDouble(),
                source.readFloat(),
                source.readString()!!,
                source.readLong(),
                source.readString()!!,
                source.readString(),
                source.readString()!!,
                source.readInt() != 0,
                source.readString(),
                source.readString()!!,
                source.readString(),
                source.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<OrderSentence?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // presence flag precedes the optional id
        if (id != null) {
            // A null id writes only the 0 flag and no long, so the reader skips readLong and the
            // next value it takes is name; an id of 42 writes 1, then 42.
            dest.writeInt(1)
            dest.writeLong(id)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(name)
        dest.writeLong(frequencyId)
        dest.writeString(frequency)
        dest.writeString(routeOfAdministration)
        dest.writeDouble(duration)
        dest.writeFloat(dose)
        dest.writeString(drugCode)
        dest.writeLong(unitId)
        dest.writeString(unit)
        dest.writeString(instructions)
        dest.writeString(indications)
        // prn and isChecked go out as 1 or 0 because the reader treats any nonzero int as true.
        dest.writeInt(if (prn) 1 else 0)
        dest.writeString(durationUnit)
        dest.writeString(displayName)
        dest.writeString(start)
        dest.writeInt(if (this.isChecked) 1 else 0)
    }
}
