package com.fenrazo.anat.domain.covid_vaccine.model

import app.core.FieldAlias

/**
 * accessToken is required, but isVerified may be null.
 */
data class RegisterExternalData(
    @FieldAlias("access_token") val accessToken: String,
    @FieldAlias("is_verified") val isVerified: Boolean?
)
