package com.fenrazo.anat.domain.identity.model

import `__`.m71

/**
 * The email is required. auth defaults to null, and then no tokens are present.
 */
data class CreateAccountDataResponse(
    @field:m71("email")
    val email: String,

    @field:m71("auth")
    var auth: CreateAccountAuthResponse? = null,
)
