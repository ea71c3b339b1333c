package com.fenrazo.anat.domain.identity.model

import app.core.FieldAlias

data class FeedbackRequest(
    @FieldAlias("application")
    private val application: String? = "EPS",
    @FieldAlias("registration_number")
    var licenseNumber: String? = null,
    @FieldAlias("name")
    var name: String? = null,
    @FieldAlias("email")
    var email: String? = null,
    @FieldAlias("phone_number")
    var phoneNumber: String? = null,
    @FieldAlias("category")
    var category: String? = null,
    @FieldAlias("description")
    val description: String? = null,
    @Transient
    val selectedRadioButton: Int? = null
)
