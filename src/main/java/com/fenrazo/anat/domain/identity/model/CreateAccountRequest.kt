/*
 * Holds the email, the password and a boolean flag, all non-null, which Gson serializes under
 * snake_case keys.
 */
package com.fenrazo.anat.domain.identity.model

import com.google.gson.annotations.SerializedName

data class CreateAccountRequest(
    @field:SerializedName("email")
    val email: String,

    @field:SerializedName("password")
    val password: String,

    @field:SerializedName("is_from_register")
    val isFromRegister: Boolean,
)
