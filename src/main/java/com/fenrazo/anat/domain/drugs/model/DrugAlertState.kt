/*
 * DrugAlertState ties an interaction, a duplicate-therapy record, a chosen overriding reason and a
 * list of candidate reasons to a string id, and can be passed as a Parcelable. Each nested value
 * writes itself into the same Parcel. createFromParcel reads back the id, the three optional
 * values and then the list, in the order they were written.
 */
package com.fenrazo.anat.domain.drugs.model

import android.os.Parcel
import android.os.Parcelable

data class DrugAlertState(
    val id: String,
    var interaction: Interaction? = null,
    var duplicateTherapy: DuplicateTherapy? = null,
    var overridingReason: OverridingReason? = null,
    var reasonList: List<OverridingReason> = emptyList()
) : Parcelable {

    /**
     * Each optional value is preceded by an int marker, 1 if present and 0 if null, so the reader
     * knows whether to call the nested CREATOR. For example, a null interaction with a
     * duplicateTherapy present is written as 0, then 1, then the duplicateTherapy payload.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        interaction?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        duplicateTherapy?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        overridingReason?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        // The size goes first so the reader knows how many reasons to read. An empty list writes
        // only 0.
        dest.writeInt(reasonList.size)
        reasonList.forEach { it.writeToParcel(dest, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DrugAlertState> {
        override fun createFromParcel(parcel: Parcel): DrugAlertState {
            // List(n) runs its lambda once per index in order, so the reasons are read back one
            // after another in the order they were written.
            return DrugAlertState(
                id = parcel.readString()!!,
                interaction = if (parcel.readInt() != 0) Interaction.CREATOR.createFromParcel(parcel) else null,
                duplicateTherapy = if (parcel.readInt() != 0) DuplicateTherapy.CREATOR.createFromParcel(parcel) else null,
                overridingReason = if (parcel.readInt() != 0) OverridingReason.CREATOR.createFromParcel(parcel) else null,
                reasonList = List(parcel.readInt()) { OverridingReason.CREATOR.createFromParcel(parcel) })
        }

        override fun newArray(size: Int): Array<DrugAlertState?> {
            return arrayOfNulls(size)
        }
    }
}
