/*
 * Wraps an optional Data object under the data key, which is null when the key is absent.
 */
package com.fenrazo.anat.domain.identity.model

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("data")
    val data: Data? = null
)
