/*
 * Request body carrying one diagnosis code, sent under the JSON key code.
 */
package com.fenrazo.anat.domain.prescription.model

import com.google.gson.annotations.SerializedName

data class PrescriptionDiagnosisRequest(
    @SerializedName("code")
    var code: String? = null
)
