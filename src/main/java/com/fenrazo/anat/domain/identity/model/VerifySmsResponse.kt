/*
 * Reply wrapper whose mutable data property holds the DataSmsResponse payload.
 */
package com.fenrazo.anat.domain.identity.model

data class VerifySmsResponse (
    var data : DataSmsResponse
)
