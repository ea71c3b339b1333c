package com.fenrazo.anat.domain.prescription.model

import app.core.FieldAlias

/**
 * Only a diagnosis code is sent. code may be null.
 */
data class PrescriptionDiagnosisRequest(
    @FieldAlias("code")
    var code: String? = null
)
