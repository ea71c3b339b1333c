package com.fenrazo.anat.domain.prescription.model

import app.core.FieldAlias

/**
 * Wraps the object found under the "data" key of the response.
 */
data class CreatePrescriptionResponse(
        @FieldAlias("data")
        val data: PrescriptionPDFData
)
