/*
 * Robolectric tests that drive the app with AppFlow from sign-in through the services screen into
 * e-prescriptions. They cover the expired-licence refresh, patient search and update, the allergy
 * picker, medication history, the issued-prescription list, the details pager with its PDF share,
 * voiding and updating. The helpers services, patient, issued and openFirstRow each build a shared
 * navigation prefix that a test extends with clicks, typing, waits and assertions. Several patient
 * ids are used because the server keeps changes between tests, and two tests set AppFlow.server to
 * null before they start.
 */
package com.fenrazo.anat.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenrazo.anat.AppFlow;
import com.fenrazo.anat.ui.widget.calendar.InputCalendar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The jobs of the services screen, the licence screen and the first prescription screens, each from
 * the start. The stand-in server's data lives for the whole run, so each test changes its own
 * patient or prescription.
 */
@RunWith(RobolectricTestRunner.class)
public class Prescription1JobsTest {

  /**
   * Signs in with the given account, opens the services tab and returns only after
   * tv_more_services appears, so callers start from a loaded services screen.
   */
  private static AppFlow services(String nationalId, String password) {
    return AppFlow.signedIn(nationalId, password).click("servicesFragment").waitFor("tv_more_services");
  }

  @Test
  public void servicesOpenEPrescriptionsAndTheMenu() {
    AppFlow flow = services(AppFlow.NATIONAL_ID, AppFlow.PASSWORD).waitFor("llPrescriptions");
    flow.click("llPrescriptions");
    // Passing screen() as the assertion message prints the whole screen dump when the text is
    // missing.
    assertTrue(flow.screen(), flow.screen().contains("Issue prescription"));
    // Going back from e-prescriptions returns to the screen holding btnMenu; the menu then opens
    // as its own activity, checked by class name.
    flow.click("btnToolbarBack").click("btnMenu");
    assertEquals("MenuActivity", flow.activity.getClass().getSimpleName());
  }

  @Test
  public void expiredLicenceLeadsToItsRefresh() {
    AppFlow.server = null; // fresh stand-in data: the dashboard's test may have refreshed this licence today
    // A second account, not AppFlow.NATIONAL_ID, whose licence is expired, so the e-prescriptions
    // entry shows the expiry screen instead of the prescription screen.
    AppFlow flow = services("1034567899", "Expired2024").waitFor("llPrescriptions");
    flow.click("llPrescriptions");
    assertEquals("Your licence has expired", flow.text("title_text"));
    assertTrue(flow.view("btn_refresh").isEnabled());
    // waitFor blocks until the success message exists, which covers the refresh request's round
    // trip.
    flow.click("btn_refresh").waitFor("tv_success_message");
    assertEquals("The licence of registration number 08-R-234567 was refreshed", flow.text("tv_success_message"));
  }

  /**
   * Issues the patient search with an id and a date of birth. The date values go unchanged to
   * InputCalendar.setCurrentDate, and the patient page is returned once loaded.
   */
  private static AppFlow patient(String nationalId, int year, int month, int day) {
    AppFlow flow = services(AppFlow.NATIONAL_ID, AppFlow.PASSWORD).waitFor("llPrescriptions").click("llPrescriptions");
    flow.click("btnCreatePrescription").type("edtId", nationalId);
    // flow.activity changes when the date picker opens, so the search activity is kept here and
    // backTo returns to it after btnOk.
    Activity main = flow.activity;
    flow.click("edtDateOfBirth");
    flow.<InputCalendar>view("input_calendar").setCurrentDate("en", year, month, day);
    flow.click("btnOk").backTo(main);
    // btnIssuePrescription appears only on the found patient's page, so waiting for it means the
    // search has finished.
    return flow.click("btnSearchPatientNext").waitFor("btnIssuePrescription");
  }

  @Test
  public void searchedPatientShowsTheirInformation() {
    AppFlow flow = patient("1098765439", 1975, 2, 20);
    assertEquals("Abdulrahman Ali Mohammed Alshehri", flow.text("txtPatientName"));
    // The quotes make the match need the weight as a whole text in the dump, not as part of a
    // longer string.
    assertTrue(flow.screen(), flow.screen().contains("\"82.5 kg\""));
    assertEquals("Penicillin", flow.text("edtAllergies"));
  }

  @Test
  public void patientUpdateChecksRangesAndIsSaved() {
    // A different patient from the other tests, because the saved weight and due date stay on the
    // server for later tests.
    AppFlow flow = patient("2087654329", 1992, 10, 5).click("btnUpdateBasicInfo").waitFor("btnSubmit");
    // 900 is above the 500 kg limit in the message, so submit is refused and the form stays open
    // for the next attempt.
    flow.type("edtWeight", "900").click("btnSubmit");
    assertTrue(flow.screen(), flow.screen().contains("Weight must be between 0.3 and 500 kg"));
    flow.type("edtWeight", "66").click("btnPregnancyYes");
    Activity main = flow.activity;
    flow.click("edtPregnancyDate");
    // The due date is computed at run time as today plus three months so it is always in the
    // future. Calendar.add clamps the day, so 30 Nov becomes 28 or 29 Feb of the next year.
    Calendar due = Calendar.getInstance();
    due.add(Calendar.MONTH, 3);
    flow.<InputCalendar>view("input_calendar").setCurrentDate("en", due.get(Calendar.YEAR), due.get(Calendar.MONTH), due.get(Calendar.DAY_OF_MONTH));
    flow.click("btnOk").backTo(main);
    flow.click("btnSubmit").waitFor("btnIssuePrescription");
    String saved = flow.screen();
    // The English locale keeps the digits ASCII whatever the default locale, matching the
    // yyyy-MM-dd form the saved page is expected to show.
    String dueText = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(due.getTime());
    // The typed 66 comes back as "66.0 kg", so the weight is shown as a decimal after the save.
    assertTrue(saved, saved.contains("\"66.0 kg\"") && saved.contains("\"" + dueText + "\""));
  }

  @Test
  public void allergiesAreSearchedTickedAndSavedOnThePatient() {
    // Tapping edtAllergies opens the picker, which is ready once btnClose exists.
    AppFlow flow = patient("1076543212", 2016, 5, 12).click("edtAllergies").waitFor("btnClose");
    RecyclerView list = flow.view("rcvAllergies");
    list.scrollBy(0, 100000); // to the end of page 1 (20 of 24): page 2 loads
    // settle lets page 2 arrive and be bound before the second scroll, which then reaches the real
    // end of the longer list.
    flow.settle();
    list.scrollBy(0, 100000);
    assertTrue(flow.screen(), flow.settle().screen().contains("\"Wheat\""));
    // Passing false to setQuery filters as typing would without submitting; "c" matches both
    // Codeine and Penicillin.
    flow.<SearchView>view("svAllergies").setQuery("c", false);
    flow.settle().clickText("Codeine").clickText("Penicillin");
    assertEquals("Codeine, Penicillin", flow.text("tvAllergiesSelected"));
    flow.click("btnClose").waitFor("btnIssuePrescription");
    // The patient field joins the names with a different separator than the picker's label, and
    // each is asserted exactly as rendered.
    assertEquals("Codeine ,Penicillin", flow.text("edtAllergies"));
  }

  @Test
  public void allergiesOpenWithNoneCountedForAPatientWithout() {
    // Reuses the patient from the update test; the picker must open with zero ticks for this
    // patient.
    AppFlow flow = patient("2087654329", 1992, 10, 5).click("edtAllergies").waitFor("btnClose");
    assertEquals("0 items selected", flow.text("tvSelectedCount"));
  }

  /** Clicks the list row whose title is the first visible #titleText. */
  private static AppFlow openFirstRow(AppFlow flow) {
    ((View) flow.view("titleText").getParent()).performClick();
    // The first titleText's parent is the row view, so clicking it opens that item; tv_indicator
    // shows once the details pager is up.
    return flow.settle().waitFor("tv_indicator");
  }

  @Test
  public void medicationHistoryListsRefreshesAndOpens() {
    AppFlow flow = patient("1098765439", 1975, 2, 20).click("btnMedicationHistory").waitFor("titleText");
    assertEquals("4820013377", flow.text("detailText"));
    // After the pull-to-refresh the same reference must still be first, and opening that row shows
    // it again in the details.
    flow.refresh("swipe_refresh_layout");
    assertEquals("4820013377", openFirstRow(flow).text("tvReferenceId"));
  }

  private static AppFlow issued() {
    AppFlow flow = services(AppFlow.NATIONAL_ID, AppFlow.PASSWORD).waitFor("llPrescriptions").click("llPrescriptions");
    // Shared prefix for the issued-prescription list, returned once its first row title exists.
    return flow.click("btnPrescriptionList").waitFor("titleText");
  }

  @Test
  public void issuedPrescriptionsAreSearchedRefreshedAndOpened() {
    AppFlow flow = issued().refresh("swipe_refresh_layout");
    assertEquals("4820013377", flow.text("detailText"));
    // The search narrows the list to one patient, whose first row carries the next reference
    // number.
    flow.<SearchView>view("searchView").setQuery("Fatima", false);
    assertEquals("Fatima Hassan Mahmoud", flow.settle().text("titleText"));
    assertEquals("4820013378", openFirstRow(flow).text("tvReferenceId"));
  }

  @Test
  public void detailsShowOnePagePerDrugAndShareThePdf() {
    AppFlow flow = openFirstRow(issued());
    // "1/2" reads as page 1 of 2, one page per drug on this prescription.
    assertEquals("1/2", flow.text("tv_indicator"));
    assertEquals("I10 Essential (primary) hypertension", flow.text("tvDiagnosis"));
    // Pager positions are zero-based, so 1 is the second drug's page.
    flow.<ViewPager2>view("vp_details").setCurrentItem(1);
    assertTrue(flow.screen(), flow.settle().screen().contains("\"Amlodipine 5 mg Tablet\""));
    flow.view("btnShare").performClick();
    // nextStarted returns the intent the share tap launched: a send action carrying a stream whose
    // name ends in .pdf.
    Intent share = flow.nextStarted();
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals("application/pdf", share.getType());
    assertTrue(String.valueOf(share.getExtras()), share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(".pdf"));
  }

  @Test
  public void voidIsConfirmedThenOnlyReissueIsOffered() {
    AppFlow flow = openFirstRow(issued());
    Activity main = flow.activity;
    // btnVoid opens a menu whose void item confirms. The result dialog is read, and backTo returns
    // the flow to the details activity.
    flow.click("btnVoid").click("menu_item_void").backTo(main);
    assertEquals("The prescription has been voided.", flow.text("tvTitle"));
    flow.click("btn_ok").backTo(main);
    // After OK the list reloads, and the same first row is opened again to read its new state.
    openFirstRow(flow.waitFor("titleText"));
    String details = flow.screen();
    // In the dump "#" marks view ids, so this checks that a voided prescription offers btnReissue
    // and neither btnVoid nor btnUpdate.
    assertTrue(details, details.contains("\"Voided\"") && details.contains("#btnReissue")
        && !details.contains("#btnVoid") && !details.contains("#btnUpdate"));
  }

  @Test
  public void updateTakesTheLockAndOpensTheIssueFlow() {
    AppFlow.server = null; // fresh stand-in data: the void test voids the first prescription
    // Tapping btnUpdate on the first prescription leads into the issue flow, whose first step
    // shows btnNext.
    AppFlow flow = openFirstRow(issued()).click("btnUpdate").waitFor("btnNext");
    assertTrue(flow.screen(), flow.view("btnNext").isShown());
  }
}
