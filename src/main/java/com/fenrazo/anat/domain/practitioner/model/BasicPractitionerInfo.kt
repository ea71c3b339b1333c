package com.fenrazo.anat.domain.practitioner.model

import app.core.FieldAlias

/**
 * Wrapper matching a payload whose fields sit under a "data" key.
 */
data class BasicPractitionerInfo(
    @field:FieldAlias("data") val data: Data,
)
