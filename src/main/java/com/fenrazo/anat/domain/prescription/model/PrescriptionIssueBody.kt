package com.fenrazo.anat.domain.prescription.model

import app.core.FieldAlias

/**
 * Text fields default to empty strings, while patient, diagnosis and drugs default to null.
 */
data class PrescriptionIssueBody(
    @FieldAlias("reference")
    val reference: String? = "",
    @FieldAlias("notes")
    val notes: String? = "",
    @FieldAlias("patient")
    val patient: PatientData? = null,
    @FieldAlias("diagnosis")
    val diagnosis: List<PrescriptionDiagnosisRequest>? = null,
    @FieldAlias("drugs")
    val drugs: List<PrescriptionDrugRequest>? = null,
)
