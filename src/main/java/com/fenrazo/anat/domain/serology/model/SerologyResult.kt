package com.fenrazo.anat.domain.serology.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as FieldAlias
import kotlinx.android.parcel.Parcelize

/**
 * Kotlin names differ from wire keys: status reads "lab_result", date reads "test_date" as an
 * unparsed string.
 */
@Parcelize
data class SerologyResult(
    @FieldAlias("id")
    val id: String,

    @FieldAlias("lab_result")
    val status: String,

    @FieldAlias("test_date")
    val date: String
) : Parcelable
