package com.fenrazo.anat.domain.identity.model

import app.core.FieldAlias

/**
 * data is nullable and defaults to null, so callers must check it before use.
 */
data class LoginResponse(
    @FieldAlias("data")
    val data: Data? = null
)
