package com.fenrazo.anat.domain.drugs.model

import com.google.gson.annotations.SerializedName as FieldAlias

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * drugList comes from the "data" key, like the frequency list response.
 */
@Parcelize
data class DrugListSearchResponse(
    @field:FieldAlias("data")
    val drugList:List<DrugSearch>,
):Parcelable
