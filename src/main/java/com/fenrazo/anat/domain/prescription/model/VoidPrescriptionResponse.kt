/*
 * Gson maps the void-prescription reply's "data" object into this wrapper.
 */
package com.fenrazo.anat.domain.prescription.model

import com.google.gson.annotations.SerializedName

data class VoidPrescriptionResponse(
    @SerializedName("data")
    val data: VoidPrescriptionResponseData? = null
)
