/*
 * Holds the JSON "data" field, deserialized into PrescriptionPDFData.
 */
package com.fenrazo.anat.domain.prescription.model

import com.google.gson.annotations.SerializedName

data class CreatePrescriptionResponse(
        @SerializedName("data")
        val data: PrescriptionPDFData
)
