package com.fenrazo.anat.domain.drugs.model

import android.content.Context

// Kotlin extension form of DrugDurationKt.mapDrugDurationUnit (DrugDurationKt.java holds the logic).

fun Context.mapDrugDurationUnit(durationValue: String?): DrugDuration =
    DrugDurationKt.mapDrugDurationUnit(this, durationValue)
