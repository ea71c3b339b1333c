package com.fenrazo.anat.domain.prescription.model

import android.os.Parcel
import android.os.Parcelable
import app.core.FieldAlias

data class OrderSentence(
    @FieldAlias("id")
    val id: Long? = null,
    @FieldAlias("name")
    val name: String,
    @FieldAlias("frequency_id")
    val frequencyId: Long,
    @FieldAlias("frequency")
    val frequency: String,
    @FieldAlias("route_of_administration")
    val routeOfAdministration: String,
    @FieldAlias("duration")
    val duration: Double,
    @FieldAlias("dose")
    val dose: Float,
    @FieldAlias("drug_code")
    val drugCode: String,
    @FieldAlias("unit_id")
    val unitId: Long,
    @FieldAlias("unit")
    val unit: String,
    @FieldAlias("instructions")
    val instructions: String?,
    @FieldAlias("indications")
    val indications: String,
    @FieldAlias("prn")
    val prn: Boolean,
    @FieldAlias("duration_unit")
    val durationUnit: String?,
    @FieldAlias("display_name")
    val displayName: String,
    @FieldAlias("start")
    val start: String? = null,
    @Transient
    var isChecked: Boolean = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<OrderSentence> {
        override fun createFromParcel(source: Parcel): OrderSentence {

            // Arguments follow the constructor order, which matches writeToParcel field for field.
            // Adding or moving a field means changing both.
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
        dest.writeInt(if (prn) 1 else 0)
        dest.writeString(durationUnit)
        dest.writeString(displayName)
        dest.writeString(start)
        // isChecked is @Transient but is still written, as the last field.
        dest.writeInt(if (this.isChecked) 1 else 0)
    }
}
