package com.fenrazo.anat.domain.prescription.model

import android.os.Parcel
import android.os.Parcelable
import app.core.FieldAlias

data class Diagnose(
    @FieldAlias("id")
    val id: Long,
    @FieldAlias("code")
    val code: String,
    @FieldAlias("name")
    val name: String,
    @FieldAlias("prescription")
    val prescription: Long
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The two Longs and two strings must be written in exactly the order CREATOR reads them: id,
     * code, name, prescription.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(code)
        writeString(name)
        writeLong(prescription)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Diagnose> = object : Parcelable.Creator<Diagnose> {
            override fun createFromParcel(source: Parcel): Diagnose =
                Diagnose(source.readLong(), source.readString()!!, source.readString()!!, source.readLong())
            override fun newArray(size: Int): Array<Diagnose?> = arrayOfNulls(size)
        }
    }
}
