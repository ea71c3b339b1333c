/*
 * Gson request body that carries a phone number under "phone_number", which may be null.
 */
package com.fenrazo.anat.domain.practitioner.model

import com.google.gson.annotations.SerializedName

data class UpdateNumberRequest(
    @SerializedName("phone_number")
    val phoneNumber: String?
)
