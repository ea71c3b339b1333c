package com.fenrazo.anat.domain.identity.model

import app.core.FieldAlias

/**
 * accessToken is nullable with no default, so callers must pass it and handle null.
 */
data class ForgotPasswordSmsResponseData(
    @FieldAlias("access_token")
    val accessToken: String?
)
