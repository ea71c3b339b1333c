/*
 * Payload for updating a prescription: optional notes, diagnoses and drugs.
 */
package com.fenrazo.anat.domain.prescription.model

import com.google.gson.annotations.SerializedName

/**
 * Notes default to an empty string, the lists to null.
 */
data class PrescriptionUpdateBody(
    @SerializedName("notes")
    val notes: String? = "",
    @SerializedName("diagnosis")
    val diagnosis: List<PrescriptionDiagnosisRequest>? = null,
    @SerializedName("drugs")
    val drugs: List<PrescriptionDrugRequest>? = null,
)
