package com.fenrazo.anat.domain.covid_vaccine.model

import app.core.FieldAlias

/**
 * Only ok is non-null; message and data may be null.
 */
data class ResponseRegisterExternal(
    @FieldAlias("message") val message: String?,
    @FieldAlias("ok") val ok: Boolean,
    @FieldAlias("data") val data: RegisterExternalData?
)
