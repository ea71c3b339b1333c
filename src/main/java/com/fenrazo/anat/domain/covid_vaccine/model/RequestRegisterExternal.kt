/*
 * Gson request body for registering a person with identity, contact and birth details; the
 * external system id defaults to 1 and language to currentLanguageCode(), evaluated when each
 * instance is built.
 */
package com.fenrazo.anat.domain.covid_vaccine.model

import com.google.gson.annotations.SerializedName
import app.core.currentLanguageCode

data class RequestRegisterExternal(
    @SerializedName("id_number") val nationalId: String,
    @SerializedName("mobile_number") val mobileNumber: String?,
    @SerializedName("id_type") val idType: Int,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("gender") val gender: String,
    @SerializedName("date_of_birth") val dateOfBirth: String,
    @SerializedName("nationality_id") val nationalityId: Int,
    @SerializedName("external_system_id") val externalSystemId: Int = 1,
    @SerializedName("language") val language: String = currentLanguageCode()
)
