/*
 * Gson-mapped lock payload carrying the identifier read from "lock_id".
 */
package com.fenrazo.anat.domain.prescription.model

import com.google.gson.annotations.SerializedName

data class ResponseLockBody(
    @SerializedName("lock_id") val lockId: String
)
