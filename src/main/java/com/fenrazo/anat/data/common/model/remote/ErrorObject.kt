/*
 * Holds one API error parsed by Gson and is Parcelable so it can travel in a Bundle; msgRrsId
 * defaults to 0 and stays mutable.
 */
package com.fenrazo.anat.data.common.model.remote

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrorObject(
    @SerializedName("code") val code: Int? = 0,
    @SerializedName("message") val message: String? = null,
    @SerializedName("additional_info") val additionalInfo: String? = null,
    var msgRrsId: Int = 0,
): Parcelable
