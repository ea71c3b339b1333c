/*
 * Payload for issuing a prescription: reference, notes, patient, diagnoses and drugs, each
 * optional.
 */
package com.fenrazo.anat.domain.prescription.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike the reissue and update bodies, it also carries reference and patient.
 */
data class PrescriptionIssueBody(
    @SerializedName("reference")
    val reference: String? = "",
    @SerializedName("notes")
    val notes: String? = "",
    @SerializedName("patient")
    val patient: PatientData? = null,
    @SerializedName("diagnosis")
    val diagnosis: List<PrescriptionDiagnosisRequest>? = null,
    @SerializedName("drugs")
    val drugs: List<PrescriptionDrugRequest>? = null,
)
