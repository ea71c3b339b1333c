/*
 * Holds the reference string read from a JSON response's reference key.
 */
package com.fenrazo.anat.domain.prescription.model

import com.google.gson.annotations.SerializedName

data class ReferenceIdResponse(
    @SerializedName("reference")
    val reference: String
)
