/*
 * Holds the single url string read from a JSON response.
 */
package com.fenrazo.anat.domain.prescription.model

import com.google.gson.annotations.SerializedName

data class PrescriptionPDFData(
    @SerializedName("url")
    val url: String
)
