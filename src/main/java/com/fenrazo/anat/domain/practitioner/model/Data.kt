/*
 * Holds a practitioner's issued counts and registration details, read by Gson from snake_case JSON
 * keys. The nullable strings allow those keys to be absent or null.
 */
package com.fenrazo.anat.domain.practitioner.model

import com.google.gson.annotations.SerializedName

data class Data(
    @field:SerializedName("issued_prescriptions") val issuedPrescriptionsCount: Int,
    @field:SerializedName("issued_sick_leaves") val issuedSickLeaves: Int,
    @field:SerializedName("license_expiry") val licenseExpiry: String?,
    @field:SerializedName("national_id") val nationalId: Long,
    @field:SerializedName("registration_number") val registrationNumber: String?,
    @field:SerializedName("specialty_code") val specialtyCode: String?,
    @field:SerializedName("specialty_name_ar") private val specialtyNameAr: String?,
    @field:SerializedName("specialty_name_en") private val specialtyNameEn: String?,
)
