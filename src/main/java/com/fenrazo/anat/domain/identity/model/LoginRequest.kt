/*
 * Login body with grant_type fixed to password and a default client id, so callers usually pass
 * only a username and password.
 */
package com.fenrazo.anat.domain.identity.model

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("username")
    val username: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("grant_type")
    val grantType: String = "password",
    @SerializedName("client_id")
    val clientId: String = "<client-id>"
)
