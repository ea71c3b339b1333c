package com.fenrazo.anat.domain.prescription.model

import app.core.FieldAlias

/**
 * Lacks reference and patient. Notes default to empty, and the lists default to null.
 */
data class PrescriptionUpdateBody(
    @FieldAlias("notes")
    val notes: String? = "",
    @FieldAlias("diagnosis")
    val diagnosis: List<PrescriptionDiagnosisRequest>? = null,
    @FieldAlias("drugs")
    val drugs: List<PrescriptionDrugRequest>? = null,
)
