package com.fenrazo.anat.domain.prescription.model

import app.core.FieldAlias

/**
 * Reference is non-null with no default, unlike the nullable PrescriptionIssueBody.reference.
 */
data class ReferenceIdResponse(
    @FieldAlias("reference")
    val reference: String
)
