/*
 * Reply wrapper whose read-only data property holds a DataResendSmsRequest payload.
 */
package com.fenrazo.anat.domain.identity.model

data class resendSmsLoginResponse(
    val data: DataResendSmsRequest
)
