/*
 * Walks the sign-in, SMS code, language, registration, password reset, contact and session flows
 * from AppFlow.start or a signed-in session. Each test gets its own server: freshServer clears
 * AppFlow.server before asking for one and stopServer stops and clears it, because these flows
 * change accounts and sessions. The helpers read field errors and the current activity's name,
 * pick a date through the calendar screen, and let the resend countdown expire before asking for a
 * new code, which lastSmsCode then returns. Steps that open another screen end with waitFor or
 * backTo so the next action targets the right activity.
 */
package com.fenrazo.anat.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.core.PreferenceStore;
import com.fenrazo.anat.AppFlow;
import com.fenrazo.anat.ui.identity.AuthenticationActivity;
import com.fenrazo.anat.ui.widget.calendar.InputCalendar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The identity jobs from the program's start: sign-in, SMS code, language, registration, forgot password, contact us, session. */
@RunWith(RobolectricTestRunner.class)
public class IdentityJobsTest {
  /** A fresh stand-in server per test: these jobs change passwords, accounts and sessions. */
  @Before
  public void freshServer() {
    // Clearing the field first means the following AppFlow.server() call finds no earlier server
    // held there.
    AppFlow.server = null;
    AppFlow.server();
  }

  @After
  public void stopServer() {
    // Stopping and then clearing leaves nothing for the next test's freshServer to reuse.
    AppFlow.server.stop();
    AppFlow.server = null;
  }

  private static String error(AppFlow flow, String layout) {
    // String.valueOf turns a missing error into "null", so a failed assertion shows that text
    // instead of throwing.
    return String.valueOf(flow.<TextInputLayout>view(layout).getError());
  }

  private static String screenName(AppFlow flow) {
    return flow.activity.getClass().getSimpleName();
  }

  /** Opens the calendar from the field, picks the date and hands it back to the screen under it. */
  private static void pickDate(AppFlow flow, String field, int year, int month0, int day) {
    // The calendar opens over the current screen; keeping it lets backTo return there after OK.
    Activity under = flow.activity;
    flow.click(field).<InputCalendar>view("input_calendar").setCurrentDate("en", year, month0, day);
    flow.view("btnOk").performClick();
    flow.backTo(under);
  }

  /** Lets the 3-minute countdown run out, then asks for a new code. */
  private static AppFlow resendAfterCountdown(AppFlow flow) {
    // Advancing the clock three minutes lets the countdown reach zero and enable the resend link.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
    assertTrue(flow.settle().view("txtRequestCode").isEnabled());
    return flow.click("txtRequestCode").waitFor("outputResendTimer");
  }

  @Test
  public void backOnTheFirstScreenLeavesTheApp() {
    AppFlow flow = AppFlow.start();
    assertEquals("AuthenticationActivity", screenName(flow));
    // Back on the first screen finishes the activity instead of going anywhere else.
    flow.activity.onBackPressed();
    assertTrue(flow.activity.isFinishing());
  }

  @Test
  public void signInShowsTheIdAndPasswordErrorsThenAsksForTheSmsCode() {
    AppFlow flow = AppFlow.start().click("btnAuthLogin");
    flow.type("edtId", "12345").click("btnLogin");
    // Five digits fail the ten-digit rule before any request is sent.
    assertEquals("Enter a valid national ID of 10 digits starting with 1 or 2", error(flow, "tilId"));
    Activity signIn = flow.activity;
    flow.type("edtId", AppFlow.NATIONAL_ID).type("edtPassword", "Wrong2024").click("btnLogin").waitFor("tvMessage");
    assertEquals("The national ID or the password is incorrect", flow.text("tvMessage"));
    // Cancelling the error dialog, then backTo, returns input to the sign-in screen.
    flow.view("btnCancel").performClick();
    flow.backTo(signIn).type("edtPassword", AppFlow.PASSWORD).click("btnLogin").waitFor("btnVerifyCode");
    assertEquals("Verify", flow.text("btnVerifyCode"));
  }

  @Test
  public void theSmsCodeCountsDownRefusesAWrongLengthCanBeResentAndOpensTheMainScreen() {
    AppFlow flow = AppFlow.start().click("btnAuthLogin");
    flow.type("edtId", AppFlow.NATIONAL_ID).type("edtPassword", AppFlow.PASSWORD).click("btnLogin").waitFor("outputResendTimer");
    // The prefix accepts 02:59 down to 02:50, allowing for the seconds spent reaching the screen.
    assertTrue(flow.text("outputResendTimer").startsWith("You can request a new code in 02:5"));
    assertFalse(flow.view("txtRequestCode").isEnabled());
    // Three digits fail the four-digit rule.
    flow.type("edtVerifyCode", "123").click("btnVerifyCode");
    assertEquals("Enter the 4-digit code sent to your mobile", error(flow, "tilVerifyCode"));
    resendAfterCountdown(flow);
    assertTrue(flow.text("outputResendTimer").startsWith("You can request a new code in 02:5"));
    // The code the server sent last is typed, so verification succeeds and the main screen opens.
    flow.type("edtVerifyCode", AppFlow.server.lastSmsCode()).click("btnVerifyCode").waitFor("bottomNavigation");
    assertEquals("MainActivity", screenName(flow));
  }

  @Test
  public void theLoginScreenSwitchesToArabicAndTheAppStartsInArabic() {
    // The language choice outlives the activity: a new start shows Arabic, and the switch then
    // offers English.
    AppFlow.start().click("btnAuthLogin").click("txtSwitchLanguage");
    AppFlow flow = AppFlow.start();
    assertEquals("تسجيل الدخول", flow.text("btnAuthLogin"));
    assertEquals("English", flow.click("btnAuthLogin").text("txtSwitchLanguage"));
  }

  @Test
  public void registrationInThreeStepsCreatesTheAccount() {
    AppFlow flow = AppFlow.start().click("btnSignUp");
    flow.type("edtEmail", "new.doctor@example.com").type("edtId", "1056789017");
    // month0 is zero-based, so 8 means September, shown as 09 in dd/MM/yyyy.
    pickDate(flow, "edtBirthDate", 1990, 8, 9);
    assertEquals("09/09/1990", flow.text("edtBirthDate"));
    flow.click("btnNext").waitFor("txtMobileNumber");
    assertEquals("Enter the code sent by SMS to +966504440004", flow.text("txtMobileNumber"));
    // Resending first makes lastSmsCode the newest code, the one the server expects.
    resendAfterCountdown(flow).type("edtVerifyCode", AppFlow.server.lastSmsCode()).click("btnVerify").waitFor("edtConfirmedPass");
    // "short" has five characters and no capital or digit, so the password rule fails.
    flow.type("edtPassword", "short").type("edtConfirmedPass", "short").click("btnCreateAccount");
    assertEquals("The password needs 8 to 24 characters with at least one capital letter and one digit", error(flow, "tilPassword"));
    Activity auth = flow.activity;
    flow.type("edtPassword", "NewPass2024").type("edtConfirmedPass", "NewPass2024").click("btnCreateAccount").waitFor("tv_success_message");
    assertEquals("Your account is created. Welcome!", flow.text("tv_success_message"));
    flow.view("btnOk").performClick();
    assertEquals("MainActivity", screenName(flow.backTo(auth).waitFor("bottomNavigation")));
  }

  @Test
  public void forgotPasswordInThreeStepsThenTheNewPasswordSignsIn() {
    AppFlow flow = AppFlow.start().click("btnAuthLogin").click("txtForgotPass");
    flow.type("idEdt", "2045678915");
    // month0 1 means February.
    pickDate(flow, "dateOfBirthEdt", 1990, 1, 25);
    flow.click("btnNext").waitFor("edtVerifyCode");
    resendAfterCountdown(flow).type("edtVerifyCode", AppFlow.server.lastSmsCode()).click("btnVerifyCode").waitFor("edtPasswordConfirmation");
    Activity auth = flow.activity;
    flow.type("edtPassword", "Changed2024").type("edtPasswordConfirmation", "Changed2024").click("btnNext").waitFor("tv_success_message");
    assertEquals("Your password is updated. Sign in with the new password.", flow.text("tv_success_message"));
    flow.view("btnOk").performClick();
    flow.backTo(auth).click("btnAuthLogin").type("edtId", "2045678915").type("edtPassword", "Changed2024").click("btnLogin").waitFor("btnVerifyCode");
    assertEquals("Verify", flow.text("btnVerifyCode"));
  }

  @Test
  public void contactUsTabsLicenceCheckSupportStoreAndFeedback() {
    AppFlow flow = AppFlow.start().click("tvContactUs");
    Activity auth = flow.activity;
    flow.view("btnCallSupport").performClick();
    Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    // The dialled number equals the button's label.
    assertEquals(flow.text("btnCallSupport"), dial.getData().getSchemeSpecificPart());
    flow.click("btnPatient");
    // The patient tab switches the pager to page 1.
    assertEquals(1, flow.<ViewPager2>view("vpContactUs").getCurrentItem());
    flow.view("ivGoogleStore").performClick();
    Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals("market://details?id=com.fenrazo.sehhaty", store.getDataString());
    flow.click("btnPractitioner").type("tieLicenseNumber", "AB1").click("btnSubmit");
    // "AB1" is three characters, below the minimum of seven.
    assertTrue(flow.screen().contains("Enter a licence number of 7 to 20 letters and digits"));
    flow.view("btnOk").performClick();
    flow.backTo(auth).type("tieLicenseNumber", "AB12345").click("btnSubmit");
    flow.type("edtName", "Sara").type("edtEmail", "sara@example.com").type("edtMobileNumber", "501234567")
        .type("edtDescription", "The list does not load").click("rbReportIssue").click("btnSubmit").waitFor("tv_success_message");
    assertEquals("Your message was received. We will contact you soon.", flow.text("tv_success_message"));
    List<JsonObject> sent = AppFlow.server.feedback();
    // received_at depends on the clock and is stripped before comparing; deepCopy leaves the
    // stored object untouched, the mobile number comes back prefixed with 966, and key order
    // matters because whole strings are compared.
    assertEquals("{\"application\":\"EPS\",\"registration_number\":\"AB12345\",\"name\":\"Sara\",\"email\":\"sara@example.com\","
        + "\"phone_number\":\"966501234567\",\"category\":\"report\",\"description\":\"The list does not load\"}",
        sent.get(0).deepCopy().toString().replaceAll(",\"received_at\":\"[^\"]*\"", ""));
  }

  /** The issued-prescriptions count on the dashboard, which the gateway serves only to a valid id token. */
  private static String issuedCount(AppFlow flow) {
    return ((TextView) flow.<ViewGroup>view("llIssuedPrescriptions").getChildAt(0)).getText().toString();
  }

  @Test
  public void anExpiredSessionIsRefreshedAndAFailedRefreshReturnsToSignIn() {
    AppFlow flow = AppFlow.signedIn();
    assertEquals("3", issuedCount(flow));
    SharedPreferences prefs = new PreferenceStore(flow.activity).getPreferences();
    String idToken = prefs.getString("pref_id_token", "");
    // Expiring sessions, then leaving and reopening the dashboard, forces a reload; the unchanged
    // count with a new id token shows the session was refreshed.
    AppFlow.server.expireSessions();
    flow.click("servicesFragment").click("dashboardFragment");
    assertEquals("3", issuedCount(flow));
    assertNotEquals(idToken, prefs.getString("pref_id_token", ""));

    // commit writes synchronously, so the revoked refresh token is in place before the next
    // request.
    prefs.edit().putString("pref_refresh_token", "revoked").commit();
    AppFlow.server.expireSessions();
    Activity main = flow.activity;
    flow.click("servicesFragment").click("dashboardFragment").waitFor("tvTitle");
    // The failed refresh removes the stored id token.
    assertFalse(prefs.contains("pref_id_token"));
    assertEquals("Your session has ended. Please sign in again.", flow.text("tvTitle"));
    // The screens left behind (not stopped under the test host) show the same dialog; only the main screen's matters.
    flow.view("btnOk").performClick();
    // Delivers OK to the main screen as if the dialog activity returned it; after idling, main
    // finishes and the sign-in screen is started.
    shadowOf(main).receiveResult(flow.activity.getIntent(), Activity.RESULT_OK, null);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(main.isFinishing());
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
  }
}
