package com.fenrazo.anat.domain.prescription.model

import app.core.FieldAlias

/**
 * A no-argument call gives status "voided".
 */
data class VoidPrescriptionRequestData(
    @FieldAlias("status")
    val status: String? = "voided"
)
