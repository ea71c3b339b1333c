/*
 * Holds the nullable success flag that Gson reads from the success key.
 */
package com.fenrazo.anat.domain.identity.model

import com.google.gson.annotations.SerializedName

data class ChangePasswordResponse(
    @field:SerializedName("success")
    var success: Boolean?,
)
