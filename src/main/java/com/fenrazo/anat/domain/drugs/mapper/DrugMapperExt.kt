package com.fenrazo.anat.domain.drugs.mapper

import com.fenrazo.anat.domain.drugs.model.Drug
import com.fenrazo.anat.domain.drugs.model.DrugSearch
import com.fenrazo.anat.domain.prescription.model.OrderSentence

// Kotlin extension forms of the mappers in DrugMapperKt.java, which holds their logic as Java statics.

fun DrugSearch.mapToDrug(): Drug = DrugMapperKt.mapToDrug(this)

fun OrderSentence.mapToDrug(): Drug = DrugMapperKt.mapToDrug(this)
