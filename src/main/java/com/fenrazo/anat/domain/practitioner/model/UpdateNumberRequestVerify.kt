package com.fenrazo.anat.domain.practitioner.model

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Carries the SMS code, which, unlike the number request, can never be null.
 */
data class UpdateNumberRequestVerify(
    @FieldAlias("sms_code")
    val smsCode: String
)
