@file:JvmName("DrugMapperKt")

package com.fenrazo.anat.domain.drugs.mapper

import com.fenrazo.anat.domain.drugs.model.Drug
import com.fenrazo.anat.domain.drugs.model.DrugSearch
import com.fenrazo.anat.domain.prescription.model.OrderSentence

/**
 * Only id, display name, code and route of administration carry over; every other field gets
 * its default.
 */
fun DrugSearch.mapToDrug(): Drug = Drug(
    id = id,
    displayName = displayName,
    drugCode = code,
    routeOfAdministration = routeOfAdmin,
)

/**
 * Carries dose, duration, frequency, unit and their ids, but the drug id is 0 rather than a
 * real id.
 */
fun OrderSentence.mapToDrug(): Drug = Drug(
    durationUnit = durationUnit,
    duration = duration,
    instructions = instructions,
    isPrn = prn,
    dose = dose,
    displayName = displayName,
    frequency = frequency,
    frequencyId = frequencyId,
    unit = unit,
    unitId = unitId,
    drugCode = drugCode,
    indications = indications,
    routeOfAdministration = routeOfAdministration,
)
