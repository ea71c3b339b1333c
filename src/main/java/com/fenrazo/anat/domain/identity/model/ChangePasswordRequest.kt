/*
 * Holds a nullable password that Gson writes under the JSON key password.
 */
package com.fenrazo.anat.domain.identity.model

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @field:SerializedName("password")
    var password: String?,
)
