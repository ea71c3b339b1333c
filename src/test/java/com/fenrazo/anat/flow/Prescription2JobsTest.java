package com.fenrazo.anat.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.fenrazo.anat.AppFlow;
import com.fenrazo.anat.ui.widget.calendar.InputCalendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Prescriptions 2: the issue flow (diagnosis, medicine, confirmation), drugs and order sentences, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class Prescription2JobsTest {

  /** Signed in, services, e-prescriptions, patient search (id and date of birth picked in the calendar), then "Issue prescription". */
  static AppFlow issueFlow() {
    AppFlow f = AppFlow.signedIn();
    f.click("servicesFragment").click("llPrescriptions").click("btnCreatePrescription");
    f.type("edtId", "1098765439");
    Activity main = f.activity;
    f.click("edtDateOfBirth");
    ((InputCalendar) f.view("input_calendar")).setCurrentDate("en", 1975, 2, 20);
    f.click("btnOk").backTo(main);
    return f.click("btnSearchPatientNext").click("btnIssuePrescription");
  }

  /** Lays the list out (as a frame would) and taps its row. */
  static void tapRow(AppFlow f, String list, int row) {
    RecyclerView rv = f.view(list);
    rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 1000, 2000);
    rv.findViewHolderForAdapterPosition(row).itemView.performClick();
    f.settle();
  }

  static int rows(AppFlow f, String list) {
    return ((RecyclerView) f.view(list)).getAdapter().getItemCount();
  }

  @Test
  public void job1_diagnosisSearchAddRemoveAndNextRefusesEmpty() {
    AppFlow f = issueFlow();
    assertEquals("New prescription", f.text("tvTitle"));
    f.click("btnNext");
    assertTrue(f.screen().contains("This field is required"));
    f.click("edtDiagnosis").type("edtSearchDiagnosis", "hy");
    assertEquals(0, rows(f, "rvSearchDiagnosis"));
    f.type("edtSearchDiagnosis", "hyp");
    assertEquals(2, rows(f, "rvSearchDiagnosis"));
    tapRow(f, "rvSearchDiagnosis", 0);
    assertEquals(1, rows(f, "rvPrescriptionDiagnosis"));
    tapRowChild(f, "rvPrescriptionDiagnosis", 0, "btnRemove");
    assertEquals(0, rows(f, "rvPrescriptionDiagnosis"));
    f.click("edtDiagnosis").type("edtSearchDiagnosis", "asthma");
    tapRow(f, "rvSearchDiagnosis", 0);
    f.click("btnNext");
    assertEquals("Medicine", f.text("tvMedicine"));
  }

  static void tapRowChild(AppFlow f, String list, int row, String child) {
    RecyclerView rv = f.view(list);
    rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 1000, 2000);
    rv.findViewHolderForAdapterPosition(row).itemView.findViewById(f.activity.getResources().getIdentifier(child, "id", f.activity.getPackageName())).performClick();
    f.settle();
  }

  @Test
  public void job2_medicineAddEditRemoveDrugAndNextRefusesEmpty() {
    AppFlow f = issueFlow();
    f.click("edtDiagnosis").type("edtSearchDiagnosis", "hyp");
    tapRow(f, "rvSearchDiagnosis", 0);
    f.click("btnNext");
    Activity main = f.activity;
    f.click("btnNext");
    assertTrue(f.screen().contains("Add at least one drug"));
    f.click("btnOk").backTo(main);
    f.click("layoutDrugAdd").click("btnAddDrug");
    assertTrue(f.screen().contains("This field is required"));
    f.click("etDrugName").type("etSearchDrug", "amox");
    tapRow(f, "rvDrugs", 0);
    assertEquals("Oral", f.text("etDrugRoute"));
    f.type("etDrugDose", "0");
    pick(f, "layoutSpinnerDrugUnit", 1);
    pick(f, "layoutSpinnerDrugFrequency", 2);
    f.type("etDrugDurationValue", "7");
    pick(f, "layoutSpinnerDrugDuration", 1);
    f.type("etDrugIndications", "Infection");
    f.click("checkboxDrugPrn").type("etDrugOrderInstruction", "After food");
    f.click("btnAddDrug"); // a dose of 0 is refused, on the dose alone
    assertEquals("This field is required", String.valueOf(((com.google.android.material.textfield.TextInputLayout) f.view("tilDrugDose")).getError()));
    f.type("etDrugDose", "500").click("btnAddDrug");
    assertEquals(1, rows(f, "rvPrescriptionDrugs"));
    assertEquals("Amoxicillin 500 mg Capsule", rowText(f, "rvPrescriptionDrugs", 0, "tvDrugName"));
    tapRow(f, "rvPrescriptionDrugs", 0);
    assertEquals("500", f.text("etDrugDose").replace(".0", ""));
    f.type("etDrugDose", "250").click("btnAddDrug");
    assertEquals(1, rows(f, "rvPrescriptionDrugs"));
    assertTrue(rowText(f, "rvPrescriptionDrugs", 0, "tvDrugDose").contains("250"));
    tapRowChild(f, "rvPrescriptionDrugs", 0, "btnItemDrugRemove");
    assertEquals(0, rows(f, "rvPrescriptionDrugs"));
  }

  static void pick(AppFlow f, String box, int position) {
    ((android.widget.Spinner) f.view(box).findViewById(com.fenrazo.practitioner.R.id.spinner)).setSelection(position);
    f.settle();
  }

  static String rowText(AppFlow f, String list, int row, String child) {
    RecyclerView rv = f.view(list);
    rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 1000, 2000);
    View v = rv.findViewHolderForAdapterPosition(row).itemView.findViewById(f.activity.getResources().getIdentifier(child, "id", f.activity.getPackageName()));
    return ((android.widget.TextView) v).getText().toString();
  }
}
