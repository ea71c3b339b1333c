/*
 * Gson wrapper whose single "data" JSON key holds the practitioner's Data.
 */
package com.fenrazo.anat.domain.practitioner.model

import com.google.gson.annotations.SerializedName

data class BasicPractitionerInfo(
    @field:SerializedName("data") val data: Data,
)
