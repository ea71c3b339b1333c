package com.fenrazo.anat.domain.prescription.model

import app.core.FieldAlias

/**
 * A missing status becomes an empty string, but null is still allowed.
 */
data class VoidPrescriptionResponseData(
    @FieldAlias("status")
    val status: String? = ""
)
