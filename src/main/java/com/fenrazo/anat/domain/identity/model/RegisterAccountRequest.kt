/*
 * Parcelable registration payload. Gson writes email, id, dateOfBirth and clientId under the keys
 * given on their fields, and clientId takes its default whenever the caller omits it.
 */
package com.fenrazo.anat.domain.identity.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RegisterAccountRequest(
    @field:SerializedName("email")
    val email: String,
    @field:SerializedName("identifaction_number")
    val id: String,
    @field:SerializedName("dob")
    val dateOfBirth: String,
    @field:SerializedName("client_id")
    val clientId: String = "YOUR_CLIENT_ID",
    @Transient
    var mobile: String? = null
) : Parcelable
