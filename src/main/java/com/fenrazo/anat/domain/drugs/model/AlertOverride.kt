/*
 * Holds an alert override record with its own id, an alert id, a reason id, a timestamp string and
 * a reference string, and passes it between components as a Parcelable. The values go into the
 * parcel as long, string, long, string, string, and the Parcel constructor reads them back in that
 * order.
 */
package com.fenrazo.anat.domain.drugs.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AlertOverride(
    val id: Long,
    val alertId: String,
    val reasonId: Long,
    val timestamp: String,
    val reference: String,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun describeContents() = 0

    /**
     * Any change to this order must be made in the Parcel constructor too, because reads are
     * positional.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.id)
        parcel.writeString(this.alertId)
        parcel.writeLong(this.reasonId)
        parcel.writeString(this.timestamp)
        parcel.writeString(this.reference)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AlertOverride> {
            override fun createFromParcel(parcel: Parcel) = AlertOverride(parcel)
            override fun newArray(size: Int): Array<AlertOverride?> = arrayOfNulls(size)
        }
    }
}
