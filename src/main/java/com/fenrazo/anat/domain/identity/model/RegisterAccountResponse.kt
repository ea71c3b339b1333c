/*
 * Registration reply read by Gson: an access token, its expiration timestamp kept as a raw string,
 * the mobile number, and a flag for whether a password change is required.
 */
package com.fenrazo.anat.domain.identity.model

import com.google.gson.annotations.SerializedName

data class RegisterAccountResponse(
    @field:SerializedName("access_token")
    val accessToken: String,
    @field:SerializedName("expiration_timestamp")
    val expirationTimestamp: String,
    @field:SerializedName("mobile")
    val mobile: String,
    @field:SerializedName("require_password_change")
    val requirePasswordChange: Boolean
)
