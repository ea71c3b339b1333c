/*
 * Gson-mapped, parcelable search response that reads the JSON "data" array into the list of
 * matching drugs.
 */
package com.fenrazo.anat.domain.drugs.model

import com.google.gson.annotations.SerializedName

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DrugListSearchResponse(
    @field:SerializedName("data")
    val drugList:List<DrugSearch>,
):Parcelable
