/*
 * Gson reads the reply's "data" array into this Parcelable list of SerologyResult, so the whole
 * list fits in a Bundle.
 */
package com.fenrazo.anat.domain.serology.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SerologyResultsResponse(
    @SerializedName("data")
    val serologyResults: List<SerologyResult>
) : Parcelable
