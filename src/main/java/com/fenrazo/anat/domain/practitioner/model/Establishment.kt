package com.fenrazo.anat.domain.practitioner.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as FieldAlias
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable, so it can be put into a Bundle or Intent.
 */
@Parcelize
data class Establishment(
    @field:FieldAlias("id")
    val id: Long,
    @field:FieldAlias("name")
    val name: String,
    @field:FieldAlias("number")
    val number: String,
) : Parcelable
