package com.fenrazo.anat.domain.prescription.model

import app.core.FieldAlias

/**
 * Holds only the url, which is non-null and has no default.
 */
data class PrescriptionPDFData(
    @FieldAlias("url")
    val url: String
)
