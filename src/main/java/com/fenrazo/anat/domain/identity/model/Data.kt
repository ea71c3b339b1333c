package com.fenrazo.anat.domain.identity.model

import `__`.m71

/**
 * The time value is kept as a String and is never parsed here.
 */
data class Data(
    @field:m71("access_token") val token: String,
    @field:m71("expiration_timestamp") val time: String,
    @field:m71("require_password_change") val requiredPassChange: Boolean
)
