/*
 * Wraps account data under the data key, which stays null when that key is missing.
 */
package com.fenrazo.anat.domain.identity.model

import com.google.gson.annotations.SerializedName

data class CreateAccountResponse(
    @field:SerializedName("data")
    var data: CreateAccountDataResponse? = null,
)
