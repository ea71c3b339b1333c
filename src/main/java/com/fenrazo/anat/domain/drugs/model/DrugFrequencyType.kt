/*
 * Frequency option that Gson reads from "id" and "name", and that can be passed as a Parcelable.
 */
package com.fenrazo.anat.domain.drugs.model

import com.google.gson.annotations.SerializedName

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DrugFrequencyType(
    @field:SerializedName("id")
    val id: Long,
    @field:SerializedName("name")
    val name:String = "",
):Parcelable{
    /**
     * The string form is just the name; the id is left out.
     */
    override fun toString(): String {
        return name
    }
}
