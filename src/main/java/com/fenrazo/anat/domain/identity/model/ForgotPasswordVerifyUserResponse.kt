/*
 * Reads one success flag, which stays false when the key is absent.
 */
package com.fenrazo.anat.domain.identity.model

import com.google.gson.annotations.SerializedName

data class ForgotPasswordVerifyUserResponse(
    @SerializedName("success")
    var success: Boolean = false
)
