package com.fenrazo.anat.domain.prescription.model

import app.core.FieldAlias

/**
 * Wraps the reissue body in a single data field, kept private.
 */
data class PrescriptionReIssueRequest(
    @FieldAlias("data")
    private var data: PrescriptionReIssueBody,
)
