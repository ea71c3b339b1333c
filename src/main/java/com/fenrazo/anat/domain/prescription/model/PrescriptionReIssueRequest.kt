/*
 * Wraps a reissue body under the top-level JSON key data.
 */
package com.fenrazo.anat.domain.prescription.model

import com.google.gson.annotations.SerializedName

data class PrescriptionReIssueRequest(
    @SerializedName("data")
    private var data: PrescriptionReIssueBody,
)
