/*
 * Reply to a token refresh, filled by Gson from the snake_case JSON keys named on each field. All
 * five values are declared non-null.
 */
package com.fenrazo.anat.domain.identity.model

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(

    @field:SerializedName("access_token")
    val accessToken: String,

    @field:SerializedName("expires_in")
    val expiresIn: Int,

    @field:SerializedName("id_token")
    val idToken: String,

    @field:SerializedName("refresh_token")
    val refreshToken: String,

    @field:SerializedName("token_type")
    val tokenType: String
)
