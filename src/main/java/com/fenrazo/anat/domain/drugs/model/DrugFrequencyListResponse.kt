/*
 * Gson-mapped, parcelable wrapper that reads the JSON "data" array into the list of drug frequency
 * types.
 */
package com.fenrazo.anat.domain.drugs.model

import com.google.gson.annotations.SerializedName

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DrugFrequencyListResponse(
    @field:SerializedName("data")
    val frequencyList: List<DrugFrequencyType>
):Parcelable
