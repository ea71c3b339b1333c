package com.fenrazo.anat.domain.drugs.model

import com.google.gson.annotations.SerializedName as FieldAlias

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The "data" key fills frequencyList, and it has no default value.
 */
@Parcelize
data class DrugFrequencyListResponse(
    @field:FieldAlias("data")
    val frequencyList: List<DrugFrequencyType>
):Parcelable
