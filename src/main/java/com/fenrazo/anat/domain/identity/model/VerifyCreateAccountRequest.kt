/*
 * Sends the entered code to the server under the JSON key verification_code.
 */
package com.fenrazo.anat.domain.identity.model

import com.google.gson.annotations.SerializedName

data class VerifyCreateAccountRequest(
    @field:SerializedName("verification_code")
    val code: String
)
