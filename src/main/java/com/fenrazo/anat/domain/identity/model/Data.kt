/*
 * Holds an access token, its expiration timestamp as a string and whether a password change is
 * required.
 */
package com.fenrazo.anat.domain.identity.model

import com.google.gson.annotations.SerializedName

data class Data(
    @field:SerializedName("access_token") val token: String,
    @field:SerializedName("expiration_timestamp") val time: String,
    @field:SerializedName("require_password_change") val requiredPassChange: Boolean
)
