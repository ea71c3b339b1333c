/*
 * Carries the current store version and the minimum supported version, each as a name and a code,
 * which Gson decodes from snake_case keys. It also implements Parcelable by hand, so it can be
 * written to a Parcel and rebuilt from one, field by field.
 */
package com.fenrazo.anat.domain.general.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CheckUpdate(
    @field:SerializedName("current_store_version_name") val currentStoreVersionName: String,
    @field:SerializedName("current_store_version_code") val currentStoreVersionCode: Int,
    @field:SerializedName("min_supported_version_name") val minSupportedVersionName: String,
    @field:SerializedName("min_supported_version_code") val minSupportedVersionCode: Int
) : Parcelable {
    /**
     * A Parcel is read back by position, so this write order must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currentStoreVersionName)
        parcel.writeInt(currentStoreVersionCode)
        parcel.writeString(minSupportedVersionName)
        parcel.writeInt(minSupportedVersionCode)
    }

    /**
     * Returns zero because no special objects, such as file descriptors, are flattened into the
     * Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckUpdate> {
        override fun createFromParcel(parcel: Parcel): CheckUpdate {
            // Reads the values in the same order they were written; a null string read from the
            // Parcel throws a NullPointerException at the non-null assertions.
            return CheckUpdate(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CheckUpdate?> {
            return arrayOfNulls(size)
        }
    }
}
