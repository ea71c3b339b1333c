/*
 * Wraps the patient-info update data under the "data" key for a Gson request body.
 */
package com.fenrazo.anat.domain.prescription.model

import com.google.gson.annotations.SerializedName

data class UpdatePatientInfoRequest(
    @SerializedName("data")
    val data: UpdatePatientInfoData,
)
