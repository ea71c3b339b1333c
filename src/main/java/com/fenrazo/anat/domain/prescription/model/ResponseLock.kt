/*
 * Gson-mapped response pairing a lock body under "data" with a server message.
 */
package com.fenrazo.anat.domain.prescription.model

import com.google.gson.annotations.SerializedName

data class ResponseLock(
    @SerializedName("data") val data: ResponseLockBody,
    @SerializedName("message") val message: String,
)
