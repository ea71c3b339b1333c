/*
 * Gson wrapper whose data field stays null when the JSON lacks it.
 */
package com.fenrazo.anat.domain.prescription.model

import com.google.gson.annotations.SerializedName

data class PatientData(
    @SerializedName("data")
    val data: UpdatePatientInfoData? = null
)
