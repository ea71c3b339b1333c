@file:JvmName("DrugDurationKt")

package com.fenrazo.anat.domain.drugs.model

import android.content.Context
import com.fenrazo.practitioner.R

/**
 * Pairs a localized label with the raw duration value for DAY, WEEK or MONTH.
 */
fun Context.mapDrugDurationUnit(durationValue: String?): DrugDuration = when (durationValue) {
    DrugDurations.DAY.value -> DrugDuration(getString(R.string.day), durationValue)
    DrugDurations.WEEK.value -> DrugDuration(getString(R.string.week), durationValue)
    DrugDurations.MONTH.value -> DrugDuration(getString(R.string.month), durationValue)
    else -> DrugDuration(getString(R.string.duration_unit), null)
}
