/*
 * Holds tokens and an expiry string read from snake_case JSON keys; every field is nullable and
 * defaults to an empty string.
 */
package com.fenrazo.anat.domain.identity.model

import com.google.gson.annotations.SerializedName

data class DataSmsResponse(
    @SerializedName("access_token")
    var accessToken: String? = "",
    @SerializedName("refresh_token")
    var refreshToken: String? = "",
    @SerializedName("id_token")
    var idToken: String? = "",
    @SerializedName("expires_at")
    var expiresAt: String? = "",
    )
