/*
 * Gson request body that sends a practitioner's bio under the "bio" key, which may be null.
 */
package com.fenrazo.anat.domain.practitioner.model

import com.google.gson.annotations.SerializedName

data class UpdateBioRequest(
    @SerializedName("bio") val bio: String? = null
)
