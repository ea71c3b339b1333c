/*
 * Payload for reissuing a prescription: optional notes, diagnoses and drugs.
 */
package com.fenrazo.anat.domain.prescription.model

import com.google.gson.annotations.SerializedName

/**
 * Same fields and keys as PrescriptionUpdateBody, without reference or patient.
 */
data class PrescriptionReIssueBody(
    @SerializedName("notes")
    val notes: String? = "",
    @SerializedName("diagnosis")
    val diagnosis: List<PrescriptionDiagnosisRequest>? = null,
    @SerializedName("drugs")
    val drugs: List<PrescriptionDrugRequest>? = null,
)
