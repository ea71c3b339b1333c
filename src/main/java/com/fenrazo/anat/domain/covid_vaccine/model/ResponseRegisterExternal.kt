/*
 * Gson envelope for registration replies: an ok flag, optional message and optional
 * RegisterExternalData payload.
 */
package com.fenrazo.anat.domain.covid_vaccine.model

import com.google.gson.annotations.SerializedName

data class ResponseRegisterExternal(
    @SerializedName("message") val message: String?,
    @SerializedName("ok") val ok: Boolean,
    @SerializedName("data") val data: RegisterExternalData?
)
