/*
 * Feedback payload written by Gson under snake_case keys, where licenseNumber goes out as
 * registration_number.
 */
package com.fenrazo.anat.domain.identity.model

import com.google.gson.annotations.SerializedName

data class FeedbackRequest(
    @SerializedName("application")
    private val application: String? = "EPS",
    @SerializedName("registration_number")
    var licenseNumber: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("phone_number")
    var phoneNumber: String? = null,
    @SerializedName("category")
    var category: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @Transient
    val selectedRadioButton: Int? = null
)
