package com.fenrazo.anat.domain.prescription.model

import app.core.FieldAlias

/**
 * Defaults to null, so a PatientData can exist without patient data.
 */
data class PatientData(
    @FieldAlias("data")
    val data: UpdatePatientInfoData? = null
)
