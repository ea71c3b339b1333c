/*
 * Holds the access, refresh and id tokens plus the expiry string read from an auth object.
 */
package com.fenrazo.anat.domain.identity.model

import com.google.gson.annotations.SerializedName

data class CreateAccountAuthResponse(
    @field:SerializedName("access_token")
    var accessToken: String? = "",

    @field:SerializedName("refresh_token")
    var refreshToken: String? = "",

    @field:SerializedName("id_token")
    var idToken: String? = "",

    @field:SerializedName("expires_at")
    var expiresAt: String? = "",
)
