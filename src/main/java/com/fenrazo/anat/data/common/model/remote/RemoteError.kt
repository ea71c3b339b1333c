/*
 * Wraps the errors array of an API error body; it is null when that array is missing.
 */
package com.fenrazo.anat.data.common.model.remote

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RemoteError(
    @SerializedName("errors") val errors: List<ErrorObject>? = null,
): Parcelable
