package com.fenrazo.anat.domain.identity.model

import app.core.FieldAlias

/**
 * Both fields are nullable but have no defaults, so callers must pass each one, even as null.
 */
data class ForgotPasswordSmsRequest(
    @FieldAlias("verify_code")
    val verifyCode: String?,
    @FieldAlias("client_id")
    var clientId: String?
)
