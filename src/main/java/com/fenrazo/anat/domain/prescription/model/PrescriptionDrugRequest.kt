/*
 * One drug line for a prescription request; Gson maps each property to its annotated JSON key,
 * such as prn to isPrn.
 */
package com.fenrazo.anat.domain.prescription.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize supplies the Parcelable code; the numbers and isPrn must be passed, while the strings
 * default to empty.
 */
@Parcelize
data class PrescriptionDrugRequest(
    @SerializedName("duration_unit")
    val durationUnit: String? = "",
    @SerializedName("duration")
    val duration: Double,
    @SerializedName("instructions")
    val instructions: String? = "",
    @SerializedName("prn")
    val isPrn: Boolean,
    @SerializedName("dose")
    val dose: Double,
    @SerializedName("frequency_id")
    val frequencyId: Long,
    @SerializedName("unit_id")
    val unitId: Long,
    @SerializedName("drug_code")
    val drugCode: String? = "",
    @SerializedName("indications")
    val indications: String? = "",
) : Parcelable
