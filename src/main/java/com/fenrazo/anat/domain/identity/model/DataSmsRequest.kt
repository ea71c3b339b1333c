/*
 * Gson body that sends one SMS code under sms_code, empty by default.
 */
package com.fenrazo.anat.domain.identity.model

import com.google.gson.annotations.SerializedName

data class DataSmsRequest(
    @SerializedName("sms_code")
    var code : String ="",
)
