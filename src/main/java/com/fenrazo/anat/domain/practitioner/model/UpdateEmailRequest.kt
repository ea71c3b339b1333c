package com.fenrazo.anat.domain.practitioner.model

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Request body for changing the email, which defaults to null when not given.
 */
data class UpdateEmailRequest(
    @FieldAlias("email") val email: String? = null
)
