package com.fenrazo.anat.domain.practitioner.model

import app.core.FieldAlias

/**
 * Request body for updating the bio, which defaults to null when omitted.
 */
data class UpdateBioRequest(
    @FieldAlias("bio") val bio: String? = null
)
