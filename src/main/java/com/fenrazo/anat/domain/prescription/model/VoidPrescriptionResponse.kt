package com.fenrazo.anat.domain.prescription.model

import app.core.FieldAlias

/**
 * The "data" field defaults to null, so a payload without it still builds an instance.
 */
data class VoidPrescriptionResponse(
    @FieldAlias("data")
    val data: VoidPrescriptionResponseData? = null
)
