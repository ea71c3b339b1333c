/*
 * Gson request body that carries an email address under the "email" key, which may be null.
 */
package com.fenrazo.anat.domain.practitioner.model

import com.google.gson.annotations.SerializedName

data class UpdateEmailRequest(
    @SerializedName("email") val email: String? = null
)
