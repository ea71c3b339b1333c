package com.fenrazo.anat.domain.identity.model

import `__`.m71

/**
 * Fields default to empty strings but stay nullable, so readers must check for both null and
 * empty.
 */
data class CreateAccountAuthResponse(
    @field:m71("access_token")
    var accessToken: String? = "",

    @field:m71("refresh_token")
    var refreshToken: String? = "",

    @field:m71("id_token")
    var idToken: String? = "",

    @field:m71("expires_at")
    var expiresAt: String? = "",
)
