package com.fenrazo.anat.domain.prescription.model

import app.core.FieldAlias

/**
 * Wraps the patient data under the "data" key.
 */
data class UpdatePatientInfoRequest(
    @FieldAlias("data")
    val data: UpdatePatientInfoData,
)
