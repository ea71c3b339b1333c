package com.fenrazo.anat.domain.identity.model

import `__`.m71

/**
 * success is nullable, so a missing value must be handled apart from false.
 */
data class ChangePasswordResponse(
    @field:m71("success")
    var success: Boolean?,
)
