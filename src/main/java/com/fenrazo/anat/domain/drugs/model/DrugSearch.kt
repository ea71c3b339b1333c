/*
 * Holds one drug search result that Gson fills from the JSON keys named in @SerializedName, and
 * lets it be passed between Android components as a Parcelable. writeToParcel writes the thirteen
 * fields in declaration order, and the Parcel constructor, called through CREATOR, reads them back
 * in that same order. A Parcel carries no field names, so a field added, removed or moved in one
 * of the two methods must be changed the same way in the other.
 */
package com.fenrazo.anat.domain.drugs.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DrugSearch(
    @SerializedName("id")var id: Long = 0,
    @SerializedName("active_status")var activeStatus: Boolean = false,
    @SerializedName("code")var code: String = "",
    @SerializedName("display_name")var displayName: String = "",
    @SerializedName("generic_name")var genericName: String? = null,
    @SerializedName("is_favourite")var isFavourite: Boolean = false,
    @SerializedName("package_type") var packageType: String? = null,
    @SerializedName("route_of_admin")var routeOfAdmin: String = "",
    @SerializedName("route_of_admin_id")var routeOfAdminId: Long = 0,
    @SerializedName("strength")var strength: String? = null,
    @SerializedName("strength_unit")var strengthUnit: String? = null,
    @SerializedName("volume")var volume: String? = null,
    @SerializedName("volume_unit")var volumeUnit: String? = null,
): Parcelable {
    /**
     * Each read must match the type and position of the matching write. The non-null Strings code,
     * displayName and routeOfAdmin use !!, so a null read at those positions throws a
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // Booleans are stored as 1 or 0, and the constructor turns any non-zero int back into
        // true.
        parcel.writeInt(if (activeStatus) 1 else 0)
        parcel.writeString(code)
        parcel.writeString(displayName)
        parcel.writeString(genericName)
        parcel.writeInt(if (isFavourite) 1 else 0)
        parcel.writeString(packageType)
        parcel.writeString(routeOfAdmin)
        parcel.writeLong(routeOfAdminId)
        parcel.writeString(strength)
        parcel.writeString(strengthUnit)
        parcel.writeString(volume)
        parcel.writeString(volumeUnit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DrugSearch> {
            override fun createFromParcel(parcel: Parcel): DrugSearch {
                return DrugSearch(
                    parcel
                )
            }

            override fun newArray(size: Int): Array<DrugSearch?> {
                return arrayOfNulls(size)
            }
        }
    }
}
