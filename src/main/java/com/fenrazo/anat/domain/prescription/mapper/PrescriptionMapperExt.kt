/*
 * Each function forwards to the matching static in PrescriptionMapperKt, passing the receiver
 * first and any Context after it, and returns that result unchanged.
 */
package com.fenrazo.anat.domain.prescription.mapper

import android.content.Context
import com.fenrazo.anat.domain.drugs.model.Drug
import com.fenrazo.anat.domain.prescription.model.Diagnose
import com.fenrazo.anat.domain.prescription.model.DiagnosisItem
import com.fenrazo.anat.domain.prescription.model.OrderSentence
import com.fenrazo.anat.domain.prescription.model.Patient
import com.fenrazo.anat.domain.prescription.model.Prescription
import com.fenrazo.anat.domain.prescription.model.PrescriptionDiagnosisRequest
import com.fenrazo.anat.domain.prescription.model.PrescriptionDrugRequest

// Kotlin call forms (extension syntax, named arguments) of the mappers in PrescriptionMapperKt.java,
// which holds their logic as Java statics.

fun getDefaultPrescription(patient: Patient): Prescription = PrescriptionMapperKt.getDefaultPrescription(patient)

fun Prescription.getStatus(context: Context): String = PrescriptionMapperKt.getStatus(this, context)

/**
 * Unlike getStatus, the colour needs no Context.
 */
fun Prescription.getStatusColor(): Int = PrescriptionMapperKt.getStatusColor(this)

fun Drug.getDuration(context: Context): String = PrescriptionMapperKt.getDuration(this, context)

/**
 * Together with toDiagnosisListRequest this forms a chain from Diagnose through DiagnosisItem to
 * the request type, so a request list can be built from either stage.
 */
fun List<Diagnose>.toDiagnoseItemsList(): List<DiagnosisItem> = PrescriptionMapperKt.toDiagnoseItemsList(this)

fun List<DiagnosisItem>.toDiagnosisListRequest(): List<PrescriptionDiagnosisRequest> =
    PrescriptionMapperKt.toDiagnosisListRequest(this)

/**
 * Pairs with toPrescriptionDrugRequestList to turn order sentences into Drug items and then into
 * drug requests.
 */
fun List<OrderSentence>.toDrugList(): List<Drug> = PrescriptionMapperKt.toDrugList(this)

fun List<Drug>.toPrescriptionDrugRequestList(): List<PrescriptionDrugRequest> =
    PrescriptionMapperKt.toPrescriptionDrugRequestList(this)
