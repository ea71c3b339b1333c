/*
 * Holds one nullable access token read from the access_token key.
 */
package com.fenrazo.anat.domain.identity.model

import com.google.gson.annotations.SerializedName

data class ForgotPasswordSmsResponseData(
    @SerializedName("access_token")
    val accessToken: String?
)
