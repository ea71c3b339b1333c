/*
 * Converts prescription models into display text, colour resources and request objects. The status
 * and duration helpers compare stored strings against PrescriptionStatus and DrugDurations values
 * and choose an Android string, plural or colour resource, falling back to a default when nothing
 * matches. The list converters walk their input in order and build one output element per input
 * element. Drugs flow from OrderSentence to Drug to PrescriptionDrugRequest, and diagnoses from
 * Diagnose to DiagnosisItem to PrescriptionDiagnosisRequest. No state is kept between calls, so
 * the methods can be called in any order.
 */
package com.fenrazo.anat.domain.prescription.mapper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import android.content.Context;

import com.fenrazo.anat.common.PrescriptionTypes;
import com.fenrazo.anat.domain.drugs.model.Drug;
import com.fenrazo.anat.domain.drugs.model.DrugDurations;
import com.fenrazo.anat.domain.prescription.model.Diagnose;
import com.fenrazo.anat.domain.prescription.model.DiagnosisItem;
import com.fenrazo.anat.domain.prescription.model.OrderSentence;
import com.fenrazo.anat.domain.prescription.model.Patient;
import com.fenrazo.anat.domain.prescription.model.PatientResponse;
import com.fenrazo.anat.domain.prescription.model.Prescription;
import com.fenrazo.anat.domain.prescription.model.PrescriptionDiagnosisRequest;
import com.fenrazo.anat.domain.prescription.model.PrescriptionDrugRequest;
import com.fenrazo.anat.domain.prescription.model.PrescriptionStatus;
import com.fenrazo.practitioner.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public final class PrescriptionMapperKt {

    /**
     * Builds a blank prescription for a new issue: only the patient, wrapped in a PatientResponse,
     * and the ISSUE type are set, and every other field is null or false.
     */
    public static final Prescription getDefaultPrescription(Patient patient) {
        Intrinsics.checkNotNullParameter(patient, "patient");
        PrescriptionTypes prescriptionType = PrescriptionTypes.ISSUE;
        PatientResponse patientResponse = new PatientResponse(patient);
        return new Prescription(null, false, null, null, null, null, null, patientResponse, null, null, null, null, null, prescriptionType, null);
    }

    public static final String getStatus(Prescription prescription, Context context) {
        Intrinsics.checkNotNullParameter(prescription, "$this$getStatus");
        Intrinsics.checkNotNullParameter(context, "context");
        String status = prescription.getStatus();
        // Matches the status against each PrescriptionStatus value in turn and returns the first
        // matching label. A null or unrecognised status falls through to status_unknown, because
        // areEqual treats null as equal only to null and every enum value is a non-null string.
        return context.getString(
                Intrinsics.areEqual(status, PrescriptionStatus.PRESCRIBED.getValue()) ?
                        R.string.status_prescribed :
                        Intrinsics.areEqual(status, PrescriptionStatus.DISPENSED.getValue()) ?
                                R.string.status_dispensed :
                                Intrinsics.areEqual(status, PrescriptionStatus.VOIDED.getValue()) ?
                                        R.string.status_voided :
                                        Intrinsics.areEqual(status, PrescriptionStatus.UNDER_PROCESSING.getValue()) ?
                                                R.string.status_under_processing :
                                                Intrinsics.areEqual(status, PrescriptionStatus.EXPIRED.getValue()) ?
                                                        R.string.status_expired :
                                                        Intrinsics.areEqual(status, PrescriptionStatus.COMPLETED.getValue()) ?
                                                                R.string.status_completed :
                                                                Intrinsics.areEqual(status, PrescriptionStatus.DISCONTINUED.getValue()) ?
                                                                        R.string.status_discontinued :
                                                                        Intrinsics.areEqual(status, PrescriptionStatus.UPDATED.getValue()) ?
                                                                                R.string.status_updated :
                                                                                R.string.status_unknown
        );
    }

    public static final int getStatusColor(Prescription prescription) {
        Intrinsics.checkNotNullParameter(prescription, "$this$getStatusColor");
        String status = prescription.getStatus();
        // Returns a colour resource id, not a resolved colour, so callers must still resolve it
        // through a Context. Under processing, completed, updated and any unrecognised or null
        // status all share R.color.inactive, so only prescribed, dispensed, voided, expired and
        // discontinued get their own colours.
        return Intrinsics.areEqual(status, PrescriptionStatus.PRESCRIBED.getValue()) ?
                R.color.prescribed :
                Intrinsics.areEqual(status, PrescriptionStatus.DISPENSED.getValue()) ?
                        R.color.dispensed :
                        Intrinsics.areEqual(status, PrescriptionStatus.VOIDED.getValue()) ?
                                R.color.voided :
                                Intrinsics.areEqual(status, PrescriptionStatus.UNDER_PROCESSING.getValue()) ?
                                        R.color.inactive :
                                        Intrinsics.areEqual(status, PrescriptionStatus.EXPIRED.getValue()) ?
                                                R.color.expired :
                                                Intrinsics.areEqual(status, PrescriptionStatus.COMPLETED.getValue()) ?
                                                        R.color.inactive :
                                                        Intrinsics.areEqual(status, PrescriptionStatus.DISCONTINUED.getValue()) ?
                                                                R.color.rejected :
                                                                Intrinsics.areEqual(status, PrescriptionStatus.UPDATED.getValue()) ?
                                                                        R.color.inactive :
                                                                        R.color.inactive;
    }

    public static final String getDuration(Drug drug, Context context) {
        Intrinsics.checkNotNullParameter(drug, "$this$getDuration");
        Intrinsics.checkNotNullParameter(context, "context");
        // The cast truncates toward zero, so a duration of 2.9 is shown as 2. That same integer
        // both picks the plural form and is printed, which keeps the wording and the number
        // consistent.
        int value = (int) drug.getDuration();
        String durationUnit = drug.getDurationUnit();
        // Months is the fallback: any unit other than day or week, including null or an unknown
        // string, is shown in months.
        int pluralsId = R.plurals.drug_duration_months;
        if (!Intrinsics.areEqual(durationUnit, DrugDurations.DAY.getValue())) {
            if (Intrinsics.areEqual(durationUnit, DrugDurations.WEEK.getValue())) {
                pluralsId = R.plurals.drug_duration_weeks;
            }
        } else {
            pluralsId = R.plurals.drug_duration_days;
        }
        // getQuantityText picks the plural variant for the count. For example, duration 3 with the
        // week unit selects the matching form of drug_duration_weeks for 3.
        String template = context.getResources().getQuantityText(pluralsId, value).toString();
        // Locale.ENGLISH keeps the digits in Western form whatever the device locale is. The
        // one-element array is the varargs for the template's single placeholder.
        return String.format(Locale.ENGLISH, template, Arrays.copyOf(new Object[]{Integer.valueOf(value)}, 1));
    }

    /**
     * Copies only name and code; the two flags take their defaults (removable, not recently
     * added). An empty input gives an empty list.
     */
    public static final List<DiagnosisItem> toDiagnoseItemsList(List<Diagnose> diagnoses) {
        Intrinsics.checkNotNullParameter(diagnoses, "$this$toDiagnoseItemsList");
        Iterable source = diagnoses;
        // collectionSizeOrDefault uses the input's size when it is a Collection, which a List
        // always is, so the result list is allocated at its final size.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
        for (Object item : source) {
            Collection collection = destination;
            Diagnose it = (Diagnose) item;
            collection.add(new DiagnosisItem(it.getName(), it.getCode(), true, false));
        }
        return (List) destination;
    }

    public static final List<PrescriptionDiagnosisRequest> toDiagnosisListRequest(List<DiagnosisItem> diagnosisItems) {
        Intrinsics.checkNotNullParameter(diagnosisItems, "$this$toDiagnosisListRequest");
        Iterable source = diagnosisItems;
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
        for (Object item : source) {
            Collection collection = destination;
            DiagnosisItem it = (DiagnosisItem) item;
            // Only the code is sent. The name and both flags are dropped, so two items with the
            // same code produce duplicate requests.
            collection.add(new PrescriptionDiagnosisRequest(it.getCode()));
        }
        return (List) destination;
    }

    public static final List<Drug> toDrugList(List<OrderSentence> sentences) {
        Intrinsics.checkNotNullParameter(sentences, "$this$toDrugList");
        Iterable source = sentences;
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
        for (Object item : source) {
            Collection collection = destination;
            OrderSentence it = (OrderSentence) item;
            String name = it.getDisplayName();
            float quantity = it.getDose();
            String drug_code = it.getDrugCode();
            double duration = it.getDuration();
            String duration_unit = it.getDurationUnit();
            String frequency = it.getFrequency();
            long frequency_id = it.getFrequencyId();
            // A null id becomes -1L, so a Drug built from an unsaved sentence can be told apart by
            // that value.
            Long id = it.getId();
            // Argument order follows the Drug constructor, not the order in which the fields were
            // read above. The dose is passed in the quantity position. The fixed 0L and the empty
            // last string come from no sentence field, so every converted Drug starts with those
            // values.
            collection.add(new Drug(id != null ? id.longValue() : -1L, duration_unit, duration, it.getInstructions(), it.getStart(), it.getPrn(), quantity, name, 0L, frequency, frequency_id, it.getUnit(), it.getUnitId(), drug_code, it.getIndications(), it.getRouteOfAdministration(), ""));
        }
        return (List) destination;
    }

    public static final List<PrescriptionDrugRequest> toPrescriptionDrugRequestList(List<Drug> drugs) {
        Intrinsics.checkNotNullParameter(drugs, "$this$toPrescriptionDrugRequestList");
        Iterable source = drugs;
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
        for (Object item : source) {
            Collection collection = destination;
            Drug it = (Drug) item;
            // Only ids and raw values go into the request: frequency id and unit id, not their
            // display text. The drug's own id, name, start and route are not sent, so a round trip
            // through toDrugList cannot restore them from a request.
            collection.add(new PrescriptionDrugRequest(it.getDurationUnit(), it.getDuration(), it.getInstructions(), it.isPrn(), it.getDose(), it.getFrequencyId(), it.getUnitId(), it.getDrugCode(), it.getIndications()));
        }
        return (List) destination;
    }

}
