/*
 * Robolectric tests of issuing prescriptions through AppFlow: the diagnosis step, the medicine
 * step with its drug form and order sentences, the confirmation, update and reissue from details,
 * closing an update, and the order-sentence list. Static helpers build shared prefixes (issueFlow,
 * medicineStep, fillDrug, twoCourses, details). Others drive RecyclerViews directly by measuring
 * and laying them out at fixed sizes so view holders exist, then clicking rows or children in
 * them. The tests change server data, and the class-level teardown stops and drops AppFlow.server.
 */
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

  /** These jobs issue, reissue and save on the stand-in: the classes after this one get a fresh one. */
  @org.junit.AfterClass
  public static void freshServerForTheNext() {
    // AppFlow.server must be non-null here; stopping it before the reference is cleared ends it
    // rather than leaving it running.
    AppFlow.server.stop();
    AppFlow.server = null;
  }

  /** Signed in, services, e-prescriptions, patient search (id and date of birth picked in the calendar), then "Issue prescription". */
  static AppFlow issueFlow() {
    // The no-argument signedIn uses the default account.
    AppFlow f = AppFlow.signedIn();
    f.click("servicesFragment").click("llPrescriptions").click("btnCreatePrescription");
    f.type("edtId", "1098765439");
    Activity main = f.activity;
    f.click("edtDateOfBirth");
    ((InputCalendar) f.view("input_calendar")).setCurrentDate("en", 1975, 2, 20);
    // The date picker is a separate activity; backTo returns the flow to the search screen after
    // confirming the date.
    f.click("btnOk").backTo(main);
    // btnIssuePrescription on the patient page opens the new-prescription flow at its diagnosis
    // step.
    return f.click("btnSearchPatientNext").click("btnIssuePrescription");
  }

  /** Lays the list out (as a frame would) and taps its row. */
  static void tapRow(AppFlow f, String list, int row) {
    // Without a frame a RecyclerView has no laid-out rows, so findViewHolderForAdapterPosition
    // would return null. Measuring it exactly at 1000x2000 and laying it out binds the rows that
    // fit; a row beyond that height still has no holder and the click throws.
    RecyclerView rv = f.view(list);
    rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 1000, 2000);
    rv.findViewHolderForAdapterPosition(row).itemView.performClick();
    // settle runs the work the click queued before the caller asserts.
    f.settle();
  }

  static int rows(AppFlow f, String list) {
    // getItemCount counts the adapter's data, including rows not laid out.
    return ((RecyclerView) f.view(list)).getAdapter().getItemCount();
  }

  @Test
  public void job1_diagnosisSearchAddRemoveAndNextRefusesEmpty() {
    AppFlow f = issueFlow();
    assertEquals("New prescription", f.text("tvTitle"));
    f.click("btnNext");
    // Next with no diagnosis must show the required-field error and stay on the step.
    assertTrue(f.screen().contains("This field is required"));
    f.click("edtDiagnosis").type("edtSearchDiagnosis", "hy");
    // The test expects two letters to give no results and three ("hyp") to give two.
    assertEquals(0, rows(f, "rvSearchDiagnosis"));
    f.type("edtSearchDiagnosis", "hyp");
    assertEquals(2, rows(f, "rvSearchDiagnosis"));
    tapRow(f, "rvSearchDiagnosis", 0);
    assertEquals(1, rows(f, "rvPrescriptionDiagnosis"));
    // btnRemove inside the first picked-diagnosis row removes that diagnosis.
    tapRowChild(f, "rvPrescriptionDiagnosis", 0, "btnRemove");
    assertEquals(0, rows(f, "rvPrescriptionDiagnosis"));
    // A diagnosis is picked again so that Next passes the required check and reaches the medicine
    // step.
    f.click("edtDiagnosis").type("edtSearchDiagnosis", "asthma");
    tapRow(f, "rvSearchDiagnosis", 0);
    f.click("btnNext");
    assertEquals("Medicine", f.text("tvMedicine"));
  }

  static void tapRowChild(AppFlow f, String list, int row, String child) {
    RecyclerView rv = f.view(list);
    rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 1000, 2000);
    // getIdentifier resolves the child's id name at run time in the app's package, so rows can be
    // searched for any id by name.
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
    // Next with no drug opens a dialog as its own activity; OK closes it and backTo returns to the
    // form's activity.
    f.click("btnNext");
    assertTrue(f.screen().contains("Add at least one drug"));
    f.click("btnOk").backTo(main);
    // layoutDrugAdd opens the drug form, and submitting it empty must show a required error.
    f.click("layoutDrugAdd").click("btnAddDrug");
    assertTrue(f.screen().contains("This field is required"));
    f.click("etDrugName").type("etSearchDrug", "amox");
    tapRow(f, "rvDrugs", 0);
    // Picking a drug fills its route.
    assertEquals("Oral", f.text("etDrugRoute"));
    f.type("etDrugDose", "0");
    pick(f, "layoutSpinnerDrugUnit", 1);
    pick(f, "layoutSpinnerDrugFrequency", 2);
    f.type("etDrugDurationValue", "7");
    pick(f, "layoutSpinnerDrugDuration", 1);
    f.type("etDrugIndications", "Infection");
    f.click("checkboxDrugPrn").type("etDrugOrderInstruction", "After food");
    // All other fields are filled, so the only error left is on the dose.
    f.click("btnAddDrug"); // a dose of 0 is refused, on the dose alone
    // getError returns a CharSequence; String.valueOf turns null into "null", so a missing error
    // fails with readable text.
    assertEquals("This field is required", String.valueOf(((com.google.android.material.textfield.TextInputLayout) f.view("tilDrugDose")).getError()));
    f.type("etDrugDose", "500").click("btnAddDrug");
    assertEquals(1, rows(f, "rvPrescriptionDrugs"));
    assertEquals("Amoxicillin 500 mg Capsule", rowText(f, "rvPrescriptionDrugs", 0, "tvDrugName"));
    // Tapping a listed drug opens it again in the form.
    tapRow(f, "rvPrescriptionDrugs", 0);
    // The dose may be shown as a decimal, so ".0" is stripped and "500.0" and "500" both compare
    // equal.
    assertEquals("500", f.text("etDrugDose").replace(".0", ""));
    f.type("etDrugDose", "250").click("btnAddDrug");
    // Adding after an edit replaces the row, so the count stays 1 and the row shows the new dose.
    assertEquals(1, rows(f, "rvPrescriptionDrugs"));
    assertTrue(rowText(f, "rvPrescriptionDrugs", 0, "tvDrugDose").contains("250"));
    tapRowChild(f, "rvPrescriptionDrugs", 0, "btnItemDrugRemove");
    assertEquals(0, rows(f, "rvPrescriptionDrugs"));
  }

  /**
   * Selects a position in the Spinner inside the named box, then settles so its selection
   * listener's work completes.
   */
  static void pick(AppFlow f, String box, int position) {
    ((android.widget.Spinner) f.view(box).findViewById(com.fenrazo.practitioner.R.id.spinner)).setSelection(position);
    f.settle();
  }

  /**
   * Lays the list out as tapRow does and reads the text of a child view found by id name; the cast
   * throws if that child is not a TextView.
   */
  static String rowText(AppFlow f, String list, int row, String child) {
    RecyclerView rv = f.view(list);
    rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 1000, 2000);
    View v = rv.findViewHolderForAdapterPosition(row).itemView.findViewById(f.activity.getResources().getIdentifier(child, "id", f.activity.getPackageName()));
    return ((android.widget.TextView) v).getText().toString();
  }
  /** The issue flow past the diagnosis step (one diagnosis picked): the medicine step. */
  static AppFlow medicineStep() {
    AppFlow f = issueFlow();
    f.click("edtDiagnosis").type("edtSearchDiagnosis", "hyp");
    tapRow(f, "rvSearchDiagnosis", 0);
    // The returned flow is on the medicine step.
    return f.click("btnNext");
  }

  /** Lays the list out short and scrolls it down to its end, as a user's fling would. */
  static void scrollToEnd(AppFlow f, String list) {
    RecyclerView rv = f.view(list);
    // The 300-pixel height, far below tapRow's 2000, keeps the list shorter than its content so a
    // scroll can reach its end; scrollBy stops at the end, so 100000 just means all the way.
    rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 1000, 300);
    rv.scrollBy(0, 100000);
    f.settle();
  }

  @Test
  public void job3_drugsFromSavedOrderSentences_searchPagingTick() {
    AppFlow f = medicineStep().click("tvAddOrderSentence");
    // The first page holds 10 order sentences; after the scroll more are loaded.
    assertEquals(10, rows(f, "rcvOrderSentences"));
    scrollToEnd(f, "rcvOrderSentences");
    assertTrue(rows(f, "rcvOrderSentences") > 10);
    ((androidx.appcompat.widget.SearchView) f.view("svOrderSentences")).setQuery("course", false);
    f.settle();
    // The "course" search leaves two rows, which the test ticks by tapping.
    assertEquals(2, rows(f, "rcvOrderSentences"));
    tapRow(f, "rcvOrderSentences", 0);
    tapRow(f, "rcvOrderSentences", 1);
    assertEquals("2 items selected", f.text("tvSelectedCount"));
    f.click("btnClose");
    // Closing the picker turns each ticked order sentence into a drug row.
    assertEquals(2, rows(f, "rvPrescriptionDrugs"));
    assertEquals("Amoxicillin 500 mg Capsule", rowText(f, "rvPrescriptionDrugs", 0, "tvDrugName"));
  }
  /** Fills the open drug form: Amoxicillin (picked from the drug search), 500 mg, a frequency, 7 days, indications. */
  static AppFlow fillDrug(AppFlow f) {
    f.click("etDrugName").type("etSearchDrug", "amox");
    tapRow(f, "rvDrugs", 0);
    f.type("etDrugDose", "500");
    pick(f, "layoutSpinnerDrugUnit", 1);
    pick(f, "layoutSpinnerDrugFrequency", 2);
    f.type("etDrugDurationValue", "7");
    pick(f, "layoutSpinnerDrugDuration", 1);
    return f.type("etDrugIndications", "Tonsillitis");
  }

  @Test
  public void job4_saveDrugAsOrderSentenceUnderName() {
    // tvSaveAsOrderSentence opens a name form prefilled with the drug's description.
    AppFlow f = fillDrug(medicineStep().click("layoutDrugAdd")).click("tvSaveAsOrderSentence");
    assertEquals("Amoxicillin 500 mg Capsule", f.text("etOrderSentenceName"));
    f.type("etOrderSentenceName", "").click("btnSave"); // an empty name is refused
    assertEquals("This field is required", String.valueOf(((com.google.android.material.textfield.TextInputLayout) f.view("tilOrderSentenceName")).getError()));
    Activity main = f.activity;
    // A non-empty name saves. OK dismisses the message, ivClose closes the drug form, and the
    // picker is opened to find the new entry.
    f.type("etOrderSentenceName", "Tonsil plan").click("btnSave");
    assertTrue(f.screen().contains("The order sentence was created"));
    f.click("btnOk").backTo(main).click("ivClose").click("tvAddOrderSentence");
    ((androidx.appcompat.widget.SearchView) f.view("svOrderSentences")).setQuery("tonsil", false);
    f.settle();
    assertEquals("Tonsil plan", rowText(f, "rcvOrderSentences", 0, "orderSentenceName"));
  }
  /** From the medicine step: the order sentences named "... course" (both Amoxicillin) ticked and taken as drugs. */
  static AppFlow twoCourses(AppFlow f) {
    f.click("tvAddOrderSentence");
    ((androidx.appcompat.widget.SearchView) f.view("svOrderSentences")).setQuery("course", false);
    f.settle();
    tapRow(f, "rcvOrderSentences", 0);
    tapRow(f, "rcvOrderSentences", 1);
    return f.click("btnClose");
  }

  @Test
  public void job5_confirmationShowsAllThenIssues_serverErrorShowsItsDialog() {
    // Both course drugs go to the confirmation, which lists the patient, allergies, diagnosis and
    // one child view per drug.
    AppFlow f = twoCourses(medicineStep()).click("btnNext");
    assertEquals("Abdulrahman Ali Mohammed Alshehri", f.text("txt_patient_name"));
    assertEquals("Penicillin", f.text("txt_allergies"));
    assertEquals("I10 Essential (primary) hypertension", f.text("txt_diagnosis_category"));
    assertEquals(2, ((android.view.ViewGroup) f.view("ll_drugs_container")).getChildCount());
    assertEquals("Issue", f.text("btn_submit"));
    Activity main = f.activity;
    f.click("btn_submit"); // the same drug twice: the server refuses
    assertTrue(f.screen().contains("The same drug is listed twice"));
    f.click("btnOk").backTo(main);
    // Removing the second drug leaves one, so the server accepts the issue and the result shows a
    // reference number.
    tapRowChild(f, "rvPrescriptionDrugs", 1, "btnItemDrugRemove");
    f.click("btnNext").click("btn_submit");
    assertTrue(f.text("tvReferenceId").startsWith("48"));
  }

  /** Signed in, services, e-prescriptions, the issued-prescriptions list, then the details of the one with this reference. */
  static AppFlow details(String reference) {
    // Opens the details of the issued prescription whose row shows this reference.
    AppFlow f = AppFlow.signedIn().click("servicesFragment").click("llPrescriptions").click("btnPrescriptionList");
    android.view.ViewGroup box = f.view("swipe_refresh_layout");
    RecyclerView rv = null;
    // The RecyclerView is found among the refresh layout's children; if there is none, rv stays
    // null and the measure call throws.
    for (int i = 0; i < box.getChildCount(); i++) if (box.getChildAt(i) instanceof RecyclerView) rv = (RecyclerView) box.getChildAt(i);
    // The 4000-pixel height lays out more rows, but only laid-out rows are searched. A reference
    // not among them gets no click, and the flow stays on the list.
    rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 1000, 4000);
    for (int i = 0; i < rv.getChildCount(); i++) {
      View row = rv.getChildAt(i);
      // Every row whose detailText equals the reference is clicked, so references must be unique
      // for one details screen to open.
      if (reference.equals(((android.widget.TextView) row.findViewById(com.fenrazo.practitioner.R.id.detailText)).getText().toString())) row.performClick();
    }
    return f.settle();
  }

  @Test
  public void job6_updateWithLockFromDetails() {
    AppFlow f = details("4820013377").click("btnUpdate");
    assertEquals("Update prescription 4820013377", f.text("tvTitle"));
    // The update opens with the prescription's diagnosis and drug already filled.
    assertEquals(1, rows(f, "rvPrescriptionDiagnosis"));
    f.click("btnNext");
    assertEquals(1, rows(f, "rvPrescriptionDrugs"));
    Activity main = f.activity;
    f.click("btnNext").click("btn_submit"); // PUT with the lock id taken on "Update"
    assertTrue(f.screen().contains("4820013377"));
    f.click("btnOk").backTo(main);
    // After the update is submitted, no lock remains for "100001".
    assertEquals(null, AppFlow.server.lockOf("100001"));
    assertTrue(f.view("btnUpdate").isShown()); // back on the details
  }

  @Test
  public void job6_reissueFromDetails() {
    AppFlow f = details("4820013378").click("btnReissue");
    assertEquals("Reissue prescription 4820013378", f.text("tvTitle"));
    // Two Next taps move from diagnosis through medicine to the confirmation, whose button reads
    // Reissue.
    f.click("btnNext").click("btnNext");
    assertEquals("Reissue", f.text("btn_submit"));
    f.click("btn_submit");
    assertTrue(f.screen().contains("reissued"));
  }

  @Test
  public void job7_closingAsksFirst_andAnUpdateGivesItsLockBack() {
    AppFlow f = details("4820013377").click("btnUpdate");
    // Tapping Update takes a lock on the server before any change is made.
    assertTrue(AppFlow.server.lockOf("100001") != null);
    Activity main = f.activity;
    // Closing asks for confirmation first; OK cancels, gives the lock back and returns to the
    // details.
    f.click("btnClose");
    assertTrue(f.screen().contains("cancel"));
    f.click("btnOk").backTo(main);
    assertEquals(null, AppFlow.server.lockOf("100001"));
    assertTrue(f.view("btnUpdate").isShown());
  }
  /**
   * Filters a SearchView without submitting and returns the settled flow.
   */
  static AppFlow search(AppFlow f, String box, String query) {
    ((androidx.appcompat.widget.SearchView) f.view(box)).setQuery(query, false);
    return f.settle();
  }

  @Test
  public void job8_orderSentences_listSearchPaging_create_edit_deleteConfirmed() {
    // Opens the order-sentence list from e-prescriptions, first page 10 rows.
    AppFlow f = AppFlow.signedIn().click("servicesFragment").click("llPrescriptions").click("btnOrderSentenceList");
    assertEquals(10, rows(f, "resultsList"));
    scrollToEnd(f, "resultsList");
    assertTrue(rows(f, "resultsList") > 10);
    Activity main = f.activity;
    // btnCreate opens the form, fillDrug fills it, and here btnNext saves the order sentence.
    fillDrug(f.click("btnCreate")).type("etOrderSentenceName", "Strep throat").click("btnNext");
    assertTrue(f.screen().contains("The order sentence was created"));
    f.click("btnOk").backTo(main);
    search(f, "searchView", "strep");
    // "strep" matches only the new entry, so row 0 is it for the edit and the delete.
    assertEquals(1, rows(f, "resultsList"));
    tapRow(f, "resultsList", 0);
    assertEquals("Strep throat", f.text("etOrderSentenceName"));
    f.type("etOrderSentenceName", "Strep throat adult").click("btnNext");
    assertTrue(f.screen().contains("The order sentence was updated"));
    f.click("btnOk").backTo(main);
    assertEquals("Strep throat adult", rowText(f, "resultsList", 0, "tvOrderSentenceName"));
    tapRow(f, "resultsList", 0);
    // Delete asks for confirmation, then reports success. The list, still filtered by "strep",
    // ends empty.
    f.click("btnDelete");
    assertTrue(f.screen().contains("Do you want to delete this order sentence?"));
    f.click("btnOk").backTo(main);
    assertTrue(f.screen().contains("The order sentence was deleted"));
    f.click("btnOk").backTo(main);
    assertEquals(0, rows(f, "resultsList"));
  }
}
