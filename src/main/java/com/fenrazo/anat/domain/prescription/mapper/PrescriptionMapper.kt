@file:JvmName("PrescriptionMapperKt")

package com.fenrazo.anat.domain.prescription.mapper

import android.content.Context
import com.fenrazo.anat.common.PrescriptionTypes
import com.fenrazo.anat.domain.drugs.model.Drug
import com.fenrazo.anat.domain.drugs.model.DrugDurations
import com.fenrazo.anat.domain.prescription.model.Diagnose
import com.fenrazo.anat.domain.prescription.model.DiagnosisItem
import com.fenrazo.anat.domain.prescription.model.OrderSentence
import com.fenrazo.anat.domain.prescription.model.Patient
import com.fenrazo.anat.domain.prescription.model.PatientResponse
import com.fenrazo.anat.domain.prescription.model.Prescription
import com.fenrazo.anat.domain.prescription.model.PrescriptionDiagnosisRequest
import com.fenrazo.anat.domain.prescription.model.PrescriptionDrugRequest
import com.fenrazo.anat.domain.prescription.model.PrescriptionStatus
import com.fenrazo.practitioner.R
import java.util.Locale

/**
 * Starts an ISSUE prescription carrying only the patient; every other field takes its
 * constructor default.
 */
fun getDefaultPrescription(patient: Patient): Prescription =
    Prescription(patientResponse = PatientResponse(patient), type = PrescriptionTypes.ISSUE)

/**
 * Unmatched or null status falls through to status_unknown. Each status string is distinct, so
 * branch order does not matter.
 */
fun Prescription.getStatus(context: Context): String = context.getString(
    when (status) {
        PrescriptionStatus.PRESCRIBED.value -> R.string.status_prescribed
        PrescriptionStatus.DISPENSED.value -> R.string.status_dispensed
        PrescriptionStatus.VOIDED.value -> R.string.status_voided
        PrescriptionStatus.UNDER_PROCESSING.value -> R.string.status_under_processing
        PrescriptionStatus.EXPIRED.value -> R.string.status_expired
        PrescriptionStatus.COMPLETED.value -> R.string.status_completed
        PrescriptionStatus.DISCONTINUED.value -> R.string.status_discontinued
        PrescriptionStatus.UPDATED.value -> R.string.status_updated
        else -> R.string.status_unknown
    }
)

/**
 * UNDER_PROCESSING, COMPLETED, UPDATED and any unknown status all share the inactive color.
 * Only the other four get their own color.
 */
fun Prescription.getStatusColor(): Int = when (status) {
    PrescriptionStatus.PRESCRIBED.value -> R.color.prescribed
    PrescriptionStatus.DISPENSED.value -> R.color.dispensed
    PrescriptionStatus.VOIDED.value -> R.color.voided
    PrescriptionStatus.EXPIRED.value -> R.color.expired
    PrescriptionStatus.DISCONTINUED.value -> R.color.rejected
    else -> R.color.inactive
}

/**
 * Duration is truncated to int before use, so 1.5 weeks reads as 1 week. Any unit other than
 * DAY or WEEK, including null, falls back to months.
 */
fun Drug.getDuration(context: Context): String {
    val value = duration.toInt()
    val plural = when (durationUnit) {
        DrugDurations.DAY.value -> R.plurals.drug_duration_days
        DrugDurations.WEEK.value -> R.plurals.drug_duration_weeks
        else -> R.plurals.drug_duration_months
    }
    // The plural form is chosen from the truncated value, and the same integer then fills the
    // template. Locale.ENGLISH keeps the number in ASCII digits whatever the device locale is.
    val template = context.resources.getQuantityText(plural, value).toString()
    return String.format(Locale.ENGLISH, template, value)
}

/**
 * Copies only name and code; the two flags take their defaults (removable, not recently added).
 * An empty input gives an empty list.
 */
fun List<Diagnose>.toDiagnoseItemsList(): List<DiagnosisItem> = map { DiagnosisItem(it.name, it.code) }

/**
 * Only the code goes into the request; the diagnosis name is dropped.
 */
fun List<DiagnosisItem>.toDiagnosisListRequest(): List<PrescriptionDiagnosisRequest> =
    map { PrescriptionDiagnosisRequest(it.code) }

/**
 * Builds display drugs from order sentences, keeping list order.
 */
fun List<OrderSentence>.toDrugList(): List<Drug> = map {
    // A sentence with a null id becomes a Drug with id -1, so several unsaved sentences share
    // that id.
    Drug(
        id = it.id ?: -1L, durationUnit = it.durationUnit, duration = it.duration,
        instructions = it.instructions, start = it.start, isPrn = it.prn, dose = it.dose,
        displayName = it.displayName, frequency = it.frequency, frequencyId = it.frequencyId,
        unit = it.unit, unitId = it.unitId, drugCode = it.drugCode, indications = it.indications,
        routeOfAdministration = it.routeOfAdministration
    )
}

/**
 * Sends ids and codes only. The drug's id, name, frequency text, unit text, route and start
 * are not included, so frequencyId and unitId must be set for the request to say anything.
 */
fun List<Drug>.toPrescriptionDrugRequestList(): List<PrescriptionDrugRequest> = map {
    PrescriptionDrugRequest(
        it.durationUnit, it.duration, it.instructions, it.isPrn, it.dose.toDouble(),
        it.frequencyId, it.unitId, it.drugCode, it.indications
    )
}
