/*
 * Wraps a DataSmsRequest payload, which Gson serializes under the key data.
 */
package com.fenrazo.anat.domain.identity.model

data class VerifySmsRequest(
    var data: DataSmsRequest
)
