package com.fenrazo.anat.domain.practitioner.model

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Request body for changing the phone number, which is nullable but has no default.
 */
data class UpdateNumberRequest(
    @FieldAlias("phone_number")
    val phoneNumber: String?
)
