/*
 * Wraps an issue body under the top-level JSON key data.
 */
package com.fenrazo.anat.domain.prescription.model

import com.google.gson.annotations.SerializedName

data class PrescriptionIssueRequest(
    @SerializedName("data")
    private var data: PrescriptionIssueBody,
)
