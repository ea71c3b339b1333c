package com.fenrazo.anat.domain.prescription.model

import app.core.FieldAlias

/**
 * Pairs the lock body under the "data" key with a message string.
 */
data class ResponseLock(
    @FieldAlias("data") val data: ResponseLockBody,
    @FieldAlias("message") val message: String,
)
