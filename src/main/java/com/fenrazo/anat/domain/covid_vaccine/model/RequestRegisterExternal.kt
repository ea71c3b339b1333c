package com.fenrazo.anat.domain.covid_vaccine.model

import app.core.FieldAlias
import app.core.currentLanguageCode

/**
 * externalSystemId defaults to 1 and language to currentLanguageCode(), which is evaluated
 * whenever an instance is built without a language.
 */
data class RequestRegisterExternal(
    @FieldAlias("id_number") val nationalId: String,
    @FieldAlias("mobile_number") val mobileNumber: String?,
    @FieldAlias("id_type") val idType: Int,
    @FieldAlias("first_name") val firstName: String,
    @FieldAlias("last_name") val lastName: String,
    @FieldAlias("gender") val gender: String,
    @FieldAlias("date_of_birth") val dateOfBirth: String,
    @FieldAlias("nationality_id") val nationalityId: Int,
    @FieldAlias("external_system_id") val externalSystemId: Int = 1,
    @FieldAlias("language") val language: String = currentLanguageCode()
)
