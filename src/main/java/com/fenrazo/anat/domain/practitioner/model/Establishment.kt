/*
 * A Parcelable establishment record that Gson reads from JSON, so it can be passed between Android
 * components in bundles.
 */
package com.fenrazo.anat.domain.practitioner.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Establishment(
    @field:SerializedName("id")
    val id: Long,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("number")
    val number: String,
) : Parcelable
