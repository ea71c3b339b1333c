/*
 * Gson model for the access token and optional verification flag in a registration response.
 */
package com.fenrazo.anat.domain.covid_vaccine.model

import com.google.gson.annotations.SerializedName

data class RegisterExternalData(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("is_verified") val isVerified: Boolean?
)
