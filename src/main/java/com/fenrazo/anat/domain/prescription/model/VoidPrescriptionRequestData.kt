/*
 * Void payload whose status defaults to "voided" when it is built without arguments.
 */
package com.fenrazo.anat.domain.prescription.model

import com.google.gson.annotations.SerializedName

data class VoidPrescriptionRequestData(
    @SerializedName("status")
    val status: String? = "voided"
)
