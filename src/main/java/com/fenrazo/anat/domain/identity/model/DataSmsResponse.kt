package com.fenrazo.anat.domain.identity.model

import app.core.FieldAlias

/**
 * Fields are nullable yet default to empty strings, so callers should check both null and empty.
 */
data class DataSmsResponse(
    @FieldAlias("access_token")
    var accessToken: String? = "",
    @FieldAlias("refresh_token")
    var refreshToken: String? = "",
    @FieldAlias("id_token")
    var idToken: String? = "",
    @FieldAlias("expires_at")
    var expiresAt: String? = "",
    )
