/*
 * Parcelable serology result filled by Gson, where "lab_result" maps to status and "test_date"
 * maps to date, both kept as raw strings.
 */
package com.fenrazo.anat.domain.serology.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SerologyResult(
    @SerializedName("id")
    val id: String,

    @SerializedName("lab_result")
    val status: String,

    @SerializedName("test_date")
    val date: String
) : Parcelable
