package com.fenrazo.anat.domain.prescription.model

import app.core.FieldAlias

/**
 * Wraps the issue body in a single data field, kept private.
 */
data class PrescriptionIssueRequest(
    @FieldAlias("data")
    private var data: PrescriptionIssueBody,
)
