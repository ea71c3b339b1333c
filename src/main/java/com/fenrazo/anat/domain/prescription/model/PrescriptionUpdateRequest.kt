package com.fenrazo.anat.domain.prescription.model

import app.core.FieldAlias

/**
 * Wraps the update body in a single data field, kept private.
 */
data class PrescriptionUpdateRequest(
    @FieldAlias("data")
    private var data: PrescriptionUpdateBody
)
