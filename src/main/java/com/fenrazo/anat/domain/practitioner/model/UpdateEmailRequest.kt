package com.fenrazo.anat.domain.practitioner.model

import app.core.FieldAlias

/**
 * Request body for changing the email, which defaults to null when not given.
 */
data class UpdateEmailRequest(
    @FieldAlias("email") val email: String? = null
)
