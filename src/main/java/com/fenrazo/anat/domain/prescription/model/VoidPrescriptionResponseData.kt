/*
 * Gson maps the void-prescription reply's "status" field into this holder.
 */
package com.fenrazo.anat.domain.prescription.model

import com.google.gson.annotations.SerializedName

data class VoidPrescriptionResponseData(
    @SerializedName("status")
    val status: String? = ""
)
