package com.fenrazo.anat.domain.identity.model

import `__`.m71

/**
 * All fields are required and read-only once built.
 */
data class CreateAccountRequest(
    @field:m71("email")
    val email: String,

    @field:m71("password")
    val password: String,

    @field:m71("is_from_register")
    val isFromRegister: Boolean,
)
