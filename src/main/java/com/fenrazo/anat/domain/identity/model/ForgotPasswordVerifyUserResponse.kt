package com.fenrazo.anat.domain.identity.model

import app.core.FieldAlias

/**
 * success defaults to false, so an instance built without it reports failure.
 */
data class ForgotPasswordVerifyUserResponse(
    @FieldAlias("success")
    var success: Boolean = false
)
