package com.fenrazo.anat.domain.identity.model

import app.core.FieldAlias

/**
 * grantType defaults to password and clientId has a default, so callers usually pass only the
 * credentials.
 */
data class LoginRequest(
    @FieldAlias("username")
    val username: String,
    @FieldAlias("password")
    val password: String,
    @FieldAlias("grant_type")
    val grantType: String = "password",
    @FieldAlias("client_id")
    val clientId: String = "<client-id>"
)
