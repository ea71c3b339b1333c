/*
 * Request body carrying the refresh token, which Gson writes under the JSON key refresh_token; the
 * token may be null.
 */
package com.fenrazo.anat.domain.identity.model

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(

    @field:SerializedName("refresh_token")
    val refreshToken: String?
)
