/*
 * Inner payload of the account-verification reply; the access token may be null.
 */
package com.fenrazo.anat.domain.identity.model

import com.google.gson.annotations.SerializedName

data class VerifyCreateAccountData(
    @field:SerializedName("access_token")
    val accessToken: String?,
)
