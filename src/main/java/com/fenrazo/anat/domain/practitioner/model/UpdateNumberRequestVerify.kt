/*
 * Gson request body that submits a non-null SMS code under the "sms_code" key.
 */
package com.fenrazo.anat.domain.practitioner.model

import com.google.gson.annotations.SerializedName

data class UpdateNumberRequestVerify(
    @SerializedName("sms_code")
    val smsCode: String
)
