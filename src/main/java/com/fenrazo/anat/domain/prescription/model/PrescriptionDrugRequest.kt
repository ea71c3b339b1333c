package com.fenrazo.anat.domain.prescription.model

import android.os.Parcelable
import app.core.FieldAlias
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so it can travel in a Bundle. Duration, dose, isPrn, frequencyId and unitId have no
 * defaults and must always be given.
 */
@Parcelize
data class PrescriptionDrugRequest(
    @FieldAlias("duration_unit")
    val durationUnit: String? = "",
    @FieldAlias("duration")
    val duration: Double,
    @FieldAlias("instructions")
    val instructions: String? = "",
    @FieldAlias("prn")
    val isPrn: Boolean,
    @FieldAlias("dose")
    val dose: Double,
    @FieldAlias("frequency_id")
    val frequencyId: Long,
    @FieldAlias("unit_id")
    val unitId: Long,
    @FieldAlias("drug_code")
    val drugCode: String? = "",
    @FieldAlias("indications")
    val indications: String? = "",
) : Parcelable
