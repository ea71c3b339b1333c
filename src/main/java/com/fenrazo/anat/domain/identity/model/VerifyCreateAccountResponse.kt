/*
 * Wraps VerifyCreateAccountData; with no SerializedName, Gson uses the key data.
 */
package com.fenrazo.anat.domain.identity.model

data class VerifyCreateAccountResponse(
    var data: VerifyCreateAccountData
)
