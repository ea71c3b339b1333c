/*
 * Envelope for the token object; with no SerializedName, the JSON key is data.
 */
package com.fenrazo.anat.domain.identity.model

data class ForgotPasswordVerifySmsResponse(
    var data: ForgotPasswordSmsResponseData
)
