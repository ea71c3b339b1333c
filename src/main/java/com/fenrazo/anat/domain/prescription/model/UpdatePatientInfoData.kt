/*
 * Carries a patient-info update that Gson serializes into a request and that can also cross
 * Android Parcels. Every nullable non-String value is written as an int presence flag followed by
 * the value, while Strings rely on Parcel's own null handling. createFromParcel reads field by
 * field in the same sequence, so adding or reordering a property means editing both methods the
 * same way.
 */
package com.fenrazo.anat.domain.prescription.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.fenrazo.anat.common.gson.ExcludeNull

data class UpdatePatientInfoData(
    @SerializedName("national_id") var nationalId: String? = "",
    @SerializedName("date_of_birth") val dateOfBirth: String? = null,
    @Transient @SerializedName("gender") val gender: String? = null,
    @ExcludeNull @SerializedName("pregnant") val isPregnant: Boolean? = null,
    @ExcludeNull @SerializedName("pregnancy_due_date") val pregnancyDueDate: String? = null,
    @ExcludeNull @SerializedName("breastfeeding") val isBreastfeeding: Boolean? = null,
    @ExcludeNull @SerializedName("phone_number") val phoneNumber: String? = "",
    @ExcludeNull @SerializedName("weight") val weight: Float? = null,
    @ExcludeNull @SerializedName("height") val height: Float? = null,
    @SerializedName("allergic_conditions") val allergicConditions: List<Allergy?>? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            this.writeString(nationalId)
            this.writeString(dateOfBirth)
            this.writeString(gender)
            // Booleans take two ints when present, 1 and then 1 or 0 for the value, or a single 0
            // for null; for example, false writes 1, 0.
            if (isPregnant != null) {
                this.writeInt(1)
                this.writeInt(if (isPregnant) 1 else 0)
            } else {
                this.writeInt(0)
            }
            this.writeString(pregnancyDueDate)
            if (isBreastfeeding != null) {
                this.writeInt(1)
                this.writeInt(if (isBreastfeeding) 1 else 0)
            } else {
                this.writeInt(0)
            }
            this.writeString(phoneNumber)
            // Floats follow the same flag scheme, so a null weight costs one int and a present one
            // costs an int plus a float.
            if (weight != null) {
                this.writeInt(1)
                this.writeFloat(weight)
            } else {
                this.writeInt(0)
            }
            if (height != null) {
                this.writeInt(1)
                this.writeFloat(height)
            } else {
                this.writeInt(0)
            }
            if (allergicConditions != null) {
                this.writeInt(1)
                this.writeInt(allergicConditions.size)
                for (item in allergicConditions) {
                    // Each element gets its own presence flag because the list type allows null
                    // entries; for example, [a, null] writes 1, 2, 1, a's fields, 0.
                    if (item != null) {
                        this.writeInt(1)
                        item.writeToParcel(this, 0)
                    } else {
                        this.writeInt(0)
                    }
                }
            } else {
                this.writeInt(0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<UpdatePatientInfoData> {
        override fun createFromParcel(parcel: Parcel): UpdatePatientInfoData {
            val nationalId = parcel.readString()
            val dateOfBirth = parcel.readString()
            val gender = parcel.readString()
            // The flag is read before the value because the if-expression evaluates its condition
            // first, which keeps reads aligned with the writer.
            val isPregnant = if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else {
                null
            }
            val pregnancyDueDate = parcel.readString()
            val isBreastfeeding = if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else {
                null
            }
            val phoneNumber = parcel.readString()
            val weight = if (parcel.readInt() != 0) {
                parcel.readFloat()
            } else {
                null
            }
            val height = if (parcel.readInt() != 0) {
                parcel.readFloat()
            } else {
                null
            }
            val allergicConditions = if (parcel.readInt() != 0) {
                val allergicConditionsSize = parcel.readInt()
                // List's builder runs its lambda for indices in ascending order, so each element's
                // flag and fields are consumed from the parcel in sequence.
                List(allergicConditionsSize) {
                    if (parcel.readInt() != 0) {
                        Allergy.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                }
            } else {
                null
            }
            // Arguments are passed by position in constructor order, which here matches the parcel
            // order.
            return UpdatePatientInfoData(
                nationalId,
                dateOfBirth,
                gender,
                isPregnant,
                pregnancyDueDate,
                isBreastfeeding,
                phoneNumber,
                weight,
                height,
                allergicConditions
            )
        }

        override fun newArray(size: Int): Array<UpdatePatientInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
