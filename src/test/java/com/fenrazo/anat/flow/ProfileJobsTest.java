/*
 * Robolectric tests, each starting from the app's launch, of the menu pages, language and logout,
 * the profile with its bio, email and mobile, serology results, publications and memberships.
 * Before each test the default account's server record is kept in khalid and deep-copied. Tests
 * edit khalid directly to set up server data, and after each test the saved keys are written back.
 * The teardown also resets the default locale and LocaleHelper, because the language test switches
 * the app to Arabic.
 */
package com.fenrazo.anat.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.Spinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.fenrazo.anat.AppFlow;
import com.fenrazo.practitioner.R;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Locale;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Profile, menu and serology jobs, each run from SplashActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
  /**
   * khalid is the server's own record object, so edits to it are what the app later loads, and the
   * app's saves show up in it; saved holds the starting values.
   */
  private JsonObject khalid, saved;

  @Before
  public void keepRecord() {
    khalid = AppFlow.server().practitioner(AppFlow.NATIONAL_ID);
    // deepCopy keeps later edits to khalid's nested values out of saved.
    saved = khalid.deepCopy();
  }

  /** The server outlives a test: put back what a job changed. */
  @After
  public void restoreRecord() {
    // Only keys present at the start are written back; a key a test adds that was not there before
    // stays on the record.
    for (Map.Entry<String, com.google.gson.JsonElement> e : saved.entrySet()) khalid.add(e.getKey(), e.getValue());
    // The language test switches to Arabic, so the default locale and LocaleHelper's context are
    // reset for the next test.
    Locale.setDefault(Locale.ENGLISH);
    app.core.LocaleHelper.setAppContext(null);
  }

  /** Pulls a SwipeRefreshLayout down: runs the refresh listener the app set on it. */
  private static AppFlow pull(AppFlow flow, String idName) {
    try {
      // SwipeRefreshLayout keeps its listener in the private field mListener; reading it by
      // reflection and calling onRefresh runs the refresh without a drag gesture or animation.
      java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
      listener.setAccessible(true);
      ((SwipeRefreshLayout.OnRefreshListener) listener.get(flow.view(idName))).onRefresh();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    return flow.settle();
  }

  private static AppFlow back(AppFlow flow) {
    // Presses back on the current activity and settles the result.
    flow.activity.onBackPressed();
    return flow.settle();
  }

  private static AppFlow profile() {
    return AppFlow.signedIn().click("btnMenu").click("llProfile");
  }

  @Test
  public void menuLeadsToAboutContactUsPagesLanguageAndLogout() {
    AppFlow flow = AppFlow.signedIn().click("btnMenu");
    Activity menu = flow.activity;
    assertEquals("Khalid Alharbi", flow.text("txtName"));
    assertTrue(flow.click("llAbout").screen().contains("\"About\""));
    // Submitting the empty contact form must show the required error.
    back(flow).click("llContactUs").click("btnSubmit");
    assertTrue(flow.screen().contains("This field is required"));
    flow.type("edtDescription", "The list does not refresh").click("rbReportIssue").click("btnSubmit");
    assertTrue(flow.screen().contains("Your message was received"));
    // OK on the success dialog ends on MainActivity.
    assertEquals("MainActivity", flow.answer("btnOk", menu).activity.getClass().getSimpleName());
    menu = flow.click("btnMenu").activity;
    assertEquals("PrivacyPolicyActivity", flow.click("llPrivacyPolicy").activity.getClass().getSimpleName());
    // The click moved flow.activity to the opened page; setting it back to the menu lets the next
    // item be clicked there.
    flow.activity = menu;
    assertEquals("TermsActivity", flow.click("llTermsOfUse").activity.getClass().getSimpleName());
    flow.activity = menu;
    flow.click("llLanguage");
    // Tapping the language item stores "ar" in the default shared preferences.
    assertEquals("ar", PreferenceManager.getDefaultSharedPreferences(flow.activity).getString("pref_current_language", null));
    // The app is started again so the saved language takes effect.
    flow = AppFlow.start().click("btnMenu");
    // In Arabic the language item offers English back.
    assertEquals("English", flow.text("llLanguage"));
    menu = flow.activity;
    // Logout asks first; OK on the dialog signs out and opens authentication.
    flow.click("llLogout").answer("btnOk", menu);
    assertEquals("AuthenticationActivity", flow.activity.getClass().getSimpleName());
    // The saved session is gone: the app starts signed out.
    assertEquals("AuthenticationActivity", AppFlow.start().activity.getClass().getSimpleName());
  }

  @Test
  public void profileLoadsRefreshesAndRenewsTheLicence() {
    // The expiry is ten days from today, computed at run time.
    khalid.addProperty("license_expiry", LocalDate.now().plusDays(10).toString());
    AppFlow flow = profile();
    assertEquals("Khalid Alharbi", flow.text("txtFullName"));
    assertEquals("khalid.alharbi@clinic.example", flow.text("txtEmail"));
    assertEquals("Home blood pressure monitoring in primary care", flow.text("txtResearchPublicationsDescription"));
    assertTrue(flow.screen().contains("Co-chairman Committee: Pharmacy and Therapeutics"));
    ImageView avatar = flow.view("imgAvatar");
    // Robolectric's shadow gives the resource the avatar drawable was created from, which must be
    // the male profile image.
    assertEquals(R.drawable.ic_profile_male, shadowOf(avatar.getDrawable()).getCreatedFromResId());

    khalid.addProperty("bio", "Now also teaching.");
    // The bio is changed on the server record, then the pull refresh must show it.
    assertEquals("Now also teaching.", pull(flow, "swipeRefreshLayout").text("txtBioDescription"));
    flow.click("tvRefresh");
    assertTrue(flow.screen().contains("The licence of registration number 08-R-123456 was refreshed"));
  }

  @Test
  public void bioIsEditedAndShownOnTheProfile() {
    AppFlow flow = profile().click("btnEditAbout");
    flow.type("txtBioDescription", "Hypertension clinic lead.").click("btnSubmitBio");
    assertEquals("Hypertension clinic lead.", flow.text("txtBioDescription"));
  }

  @Test
  public void bioRemoveLinkShowsForABioAndClearsIt() {
    // Tapping the remove link clears the bio on the server record, and the edit form then no
    // longer offers the link.
    AppFlow flow = profile().click("btnEditAbout").click("txtRemoveDescription");
    assertEquals("", khalid.get("bio").getAsString());
    flow.click("btnEditAbout");
    assertFalse(flow.screen(), flow.screen().contains("#txtRemoveDescription"));
  }

  @Test
  public void emailIsUpdatedAndAnInvalidSavedEmailForcesAnUpdate() {
    // An email that is saved but invalid must push the user to update it.
    khalid.addProperty("email", "khalid@");
    AppFlow flow = AppFlow.signedIn().click("btnMenu");
    Activity menu = flow.activity;
    flow.click("llContactUs").type("edtEmail", "khalid@clinic.example").click("btnUpdate");
    assertTrue(flow.screen().contains("Your email has been updated"));
    flow.answer("btnOk", menu);
    assertEquals("Khalid Alharbi", flow.text("txtName"));

    flow.click("llProfile").click("btnUpdateEmail");
    assertEquals("khalid@clinic.example", flow.text("edtEmail"));
    // "k.alharbi@" has no domain and is rejected.
    flow.type("edtEmail", "k.alharbi@").click("btnUpdate");
    assertTrue(flow.screen().contains("Enter a valid email address"));
    flow.type("edtEmail", "k.alharbi@clinic.example").click("btnUpdate");
    assertEquals("k.alharbi@clinic.example", flow.text("txtEmail"));
  }

  @Test
  public void mobileIsVerifiedBySmsCodeWithResend() {
    AppFlow flow = profile().click("btnUpdatePhone");
    flow.type("edtMobileNumber", "+966507654321").click("btnUpdate");
    Activity profile = flow.activity;
    // A two-digit code is refused, and resending stays disabled while its timer runs.
    flow.type("edtVerifyCode", "12").click("btnVerifyCode");
    assertTrue(flow.screen().contains("Enter the 4-digit code sent to your mobile"));
    assertFalse(flow.view("txtRequestCode").isEnabled());
    // idleFor moves the main looper's clock three minutes, so the timer runs out and resend is
    // enabled again.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
    flow.settle().click("txtRequestCode");
    // Right after a resend the timer restarts, so within the first ten seconds it shows "02:5"
    // followed by one more digit.
    assertTrue(flow.text("outputResendTimer").contains("02:5"));
    // The server gets the number without its leading plus.
    assertEquals("966507654321", AppFlow.server.lastSmsPhone());
    // The code the server last sent is typed back, so verification succeeds.
    flow.type("edtVerifyCode", AppFlow.server.lastSmsCode()).click("btnVerifyCode");
    assertTrue(flow.screen().contains("Your mobile number has been updated"));
    flow.answer("btnOk", profile);
    assertEquals("+966507654321", flow.text("txtMobile"));
  }

  @Test
  public void serologyResultsListRefreshAndRetryAfterAnError() {
    AppFlow flow = AppFlow.signedIn().click("btnCheckSerologyResult");
    Activity main = flow.activity;
    String screen = flow.screen();
    assertTrue(screen.contains("\"Pending\"") && screen.contains("\"Negative\"") && screen.contains("Antibodies were found"));
    // The outage makes that path fail, so the pull opens the error activity; outage(null) ends it
    // before OK is pressed.
    AppFlow.outage("serology/results");
    assertEquals("ActivityDialogError", pull(flow, "swipe_refresh_layout").activity.getClass().getSimpleName());
    AppFlow.outage(null);
    flow.answer("btnOk", main);
    assertEquals(3, ((RecyclerView) flow.view("rv_serology_results")).getAdapter().getItemCount());
  }

  @Test
  public void publicationsAreListedSharedRemovedEditedAndAdded() {
    AppFlow flow = profile();
    Activity profile = flow.activity;
    flow.click("btnMorePublications");
    assertEquals(3, ((RecyclerView) flow.view("rcvPublications")).getAdapter().getItemCount());
    flow.view("shareButton").performClick();
    // The share tap starts a chooser, and the send intent with the article text is carried inside
    // it as EXTRA_INTENT.
    Intent share = shadowOf(flow.activity.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Article: Home blood pressure monitoring in primary care"));
    assertEquals("Remove this publication?", flow.click("deleteButton").text("tvMessage"));
    flow.answer("btnOk", profile);
    assertEquals(2, ((RecyclerView) flow.view("rcvPublications")).getAdapter().getItemCount());
    flow.click("editButton").type("edtTitle", "Late-onset diabetes").click("btnSubmit");
    assertEquals("Late-onset diabetes", flow.text("titleText"));

    back(flow).click("btnAddPublication").click("btnSubmit");
    assertTrue(flow.screen().contains("This field is required"));
    flow.type("edtTitle", "Salt intake survey").type("edtJournal", "Gulf Medical Journal").type("edtLink", "https://journal.example/salt");
    ((Spinner) flow.view("spinner")).setSelection(1);
    // The date picker's OK takes its preset date.
    flow.click("edtDate").answer("btnOk", profile).click("btnSubmit");
    assertEquals("Salt intake survey", flow.text("txtResearchPublicationsDescription"));
  }

  @Test
  public void membershipsAreListedRemovedEditedAndAdded() {
    AppFlow flow = profile();
    Activity profile = flow.activity;
    flow.click("btnMoreMemberships");
    assertEquals(3, ((RecyclerView) flow.view("rcvMembership")).getAdapter().getItemCount());
    assertEquals("Remove this membership?", flow.click("primaryButton").text("tvMessage"));
    flow.answer("btnOk", profile);
    assertEquals(2, ((RecyclerView) flow.view("rcvMembership")).getAdapter().getItemCount());
    flow.click("secondaryButton").type("edtCommittee", "Faculty Board").click("btnSave");
    assertEquals("Faculty Board", flow.text("committeeText"));
    // Editing the committee keeps the membership's dates.
    assertEquals("September 2019 - August 2023", flow.text("dateText"));

    back(flow).click("btnAddMembership").click("btnSave");
    assertTrue(flow.screen().contains("This field is required"));
    flow.type("edtOrganisation", "Gulf Heart Society").type("edtCommittee", "Prevention");
    ((Spinner) flow.view("spinner")).setSelection(3);
    // cbPresent marks the membership as current before saving.
    flow.click("edtStartDate").answer("btnOk", profile).click("cbPresent").click("btnSave");
    assertTrue(flow.screen().contains("Member Committee: Prevention"));
  }
}
