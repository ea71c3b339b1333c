package com.fenrazo.anat.domain.practitioner.model

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Request body for updating the bio, which defaults to null when omitted.
 */
data class UpdateBioRequest(
    @FieldAlias("bio") val bio: String? = null
)
