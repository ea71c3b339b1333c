package com.fenrazo.anat.domain.practitioner.model

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Wrapper matching a payload whose fields sit under a "data" key.
 */
data class BasicPractitionerInfo(
    @field:FieldAlias("data") val data: Data,
)
