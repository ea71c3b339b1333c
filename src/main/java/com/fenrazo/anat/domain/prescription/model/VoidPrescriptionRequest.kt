package com.fenrazo.anat.domain.prescription.model

import app.core.FieldAlias

/**
 * With no argument, data stays null and no status is sent along.
 */
data class VoidPrescriptionRequest(
    @FieldAlias("data")
    val data: VoidPrescriptionRequestData? = null,
)
