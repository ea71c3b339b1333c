package com.fenrazo.anat.domain.prescription.model

import app.core.FieldAlias

/**
 * message defaults to an empty string, but data stays null when absent.
 */
data class PrescriptionCreatedResponse(
    @FieldAlias("message") val message: String? = "",
    @FieldAlias("data") val data: Prescription? = null,
)
