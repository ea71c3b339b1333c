/*
 * Pairs a required email with an auth token block, which stays null when absent.
 */
package com.fenrazo.anat.domain.identity.model

import com.google.gson.annotations.SerializedName

data class CreateAccountDataResponse(
    @field:SerializedName("email")
    val email: String,

    @field:SerializedName("auth")
    var auth: CreateAccountAuthResponse? = null,
)
