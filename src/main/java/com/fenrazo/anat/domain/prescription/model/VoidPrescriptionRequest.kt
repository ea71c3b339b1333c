/*
 * Request body nesting the void-status payload under the "data" key; data may be null.
 */
package com.fenrazo.anat.domain.prescription.model

import com.google.gson.annotations.SerializedName

data class VoidPrescriptionRequest(
    @SerializedName("data")
    val data: VoidPrescriptionRequestData? = null,
)
