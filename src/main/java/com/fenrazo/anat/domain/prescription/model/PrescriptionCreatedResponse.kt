/*
 * Holds the server reply to a prescription creation: a message and the created Prescription.
 */
package com.fenrazo.anat.domain.prescription.model

import com.google.gson.annotations.SerializedName

data class PrescriptionCreatedResponse(
    @SerializedName("message") val message: String? = "",
    @SerializedName("data") val data: Prescription? = null,
)
