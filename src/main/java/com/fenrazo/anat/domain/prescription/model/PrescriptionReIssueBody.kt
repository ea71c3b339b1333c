package com.fenrazo.anat.domain.prescription.model

import app.core.FieldAlias

/**
 * Same fields as PrescriptionUpdateBody, with no reference or patient, unlike the issue body.
 */
data class PrescriptionReIssueBody(
    @FieldAlias("notes")
    val notes: String? = "",
    @FieldAlias("diagnosis")
    val diagnosis: List<PrescriptionDiagnosisRequest>? = null,
    @FieldAlias("drugs")
    val drugs: List<PrescriptionDrugRequest>? = null,
)
