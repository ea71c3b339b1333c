package com.fenrazo.anat.domain.identity.model

import `__`.m71

/**
 * The password is nullable and mutable, so it can be set after construction or left null.
 */
data class ChangePasswordRequest(
    @field:m71("password")
    var password: String?,
)
