/*
 * Pairs a verification code with a client id; Gson drops either one when it is null unless it is
 * configured to serialize nulls.
 */
package com.fenrazo.anat.domain.identity.model

import com.google.gson.annotations.SerializedName

data class ForgotPasswordSmsRequest(
    @SerializedName("verify_code")
    val verifyCode: String?,
    @SerializedName("client_id")
    var clientId: String?
)
