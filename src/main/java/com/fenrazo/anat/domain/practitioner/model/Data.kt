package com.fenrazo.anat.domain.practitioner.model

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Counts and nationalId are non-null; other fields may be absent. Specialty names are private, so
 * only this class reads them.
 */
data class Data(
    @field:FieldAlias("issued_prescriptions") val issuedPrescriptionsCount: Int,
    @field:FieldAlias("issued_sick_leaves") val issuedSickLeaves: Int,
    @field:FieldAlias("license_expiry") val licenseExpiry: String?,
    @field:FieldAlias("national_id") val nationalId: Long,
    @field:FieldAlias("registration_number") val registrationNumber: String?,
    @field:FieldAlias("specialty_code") val specialtyCode: String?,
    @field:FieldAlias("specialty_name_ar") private val specialtyNameAr: String?,
    @field:FieldAlias("specialty_name_en") private val specialtyNameEn: String?,
)
