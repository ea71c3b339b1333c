/*
 * Parcelable holder that pairs drug interaction alerts with duplicate-therapy alerts; each list is
 * empty unless given.
 */
package com.fenrazo.anat.domain.drugs.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DrugAlerts(
    val interactions: List<Interaction> = mutableListOf(),
    val duplicateTherapy: List<DuplicateTherapy> = mutableListOf()
):Parcelable
