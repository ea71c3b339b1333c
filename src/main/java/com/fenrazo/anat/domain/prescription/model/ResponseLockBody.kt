package com.fenrazo.anat.domain.prescription.model

import app.core.FieldAlias

/**
 * Carries only the lock id, read from the "lock_id" key.
 */
data class ResponseLockBody(
    @FieldAlias("lock_id") val lockId: String
)
