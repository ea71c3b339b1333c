/*
 * Robolectric tests that build each dialog and page activity with its Intent extras through
 * setup(), click its buttons and read the outcome. They run on a bare android.app.Application.
 * Result code, result intent, next started activity and the WebView's last loaded URL are all read
 * from Robolectric shadows. The logout and language tests call into the activity's shared
 * behaviour directly, from a yes/no dialog used as host.
 */
package com.fenrazo.anat.shell

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.webkit.WebView
import android.widget.TextView
import com.fenrazo.anat.ui.dialog.ActivityDialogError
import com.fenrazo.anat.ui.dialog.ActivityDialogForceUpdate
import com.fenrazo.anat.ui.dialog.ActivityDialogPrescriptionIssue
import com.fenrazo.anat.ui.dialog.ActivityDialogPrescriptionVoid
import com.fenrazo.anat.ui.dialog.ActivityDialogSuccess
import com.fenrazo.anat.ui.dialog.ActivityDialogYesNo
import com.fenrazo.anat.ui.dialog.ActivityDialogYesNoError
import com.fenrazo.anat.ui.identity.AuthenticationActivity
import com.fenrazo.anat.ui.privacy.PrivacyPolicyActivity
import com.fenrazo.anat.ui.terms.TermsActivity
import com.fenrazo.anat.ui.widget.common.BlankActivity
import com.fenrazo.practitioner.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

/** The shell's screens that need no injection: dialogs, terms/privacy pages, logout and language switch. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShellScreensTest {
    /**
     * A getter, so each use fetches the current test's application rather than one captured when
     * the instance was built.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Runs after every test, so a locale change made by one test, such as the switch to Arabic,
     * cannot leak into the next one.
     */
    @After
    fun resetLocale() {
        Locale.setDefault(Locale.ENGLISH)
    }

    @Test
    fun errorDialogShowsItsMessageAndReturnsOk() {
        // The message arrives in the "error" extra and is shown in the tvTitle view, not in a
        // separate message view.
        val intent = Intent(app, ActivityDialogError::class.java).putExtra("error", "Wrong code")
        val dialog = Robolectric.buildActivity(ActivityDialogError::class.java, intent).setup().get()
        assertEquals("Wrong code", dialog.requireViewById<TextView>(R.id.tvTitle).text.toString())
        // Ok both sets RESULT_OK and finishes the dialog, which is why isFinishing is checked as
        // well.
        dialog.requireViewById<TextView>(R.id.btnOk).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).resultCode)
        assertTrue(dialog.isFinishing)
    }

    @Test
    fun yesNoDialogsReturnTheButtonPressed() {
        // ActivityDialogYesNo shows its "message" extra in tvTitle. ActivityDialogYesNoError below
        // puts the message in tvMessage and takes its button labels from yes_btn_text and
        // no_btn_text.
        val yesNo = Robolectric.buildActivity(ActivityDialogYesNo::class.java,
            Intent(app, ActivityDialogYesNo::class.java).putExtra("message", "Void it?")).setup().get()
        assertEquals("Void it?", yesNo.requireViewById<TextView>(R.id.tvTitle).text.toString())
        yesNo.requireViewById<TextView>(R.id.btnCancel).performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(yesNo).resultCode)

        val intent = Intent(app, ActivityDialogYesNoError::class.java).putExtra("title", "Stay updated")
            .putExtra("message", "Please update").putExtra("yes_btn_text", "Update now").putExtra("no_btn_text", "No")
        val yesNoError = Robolectric.buildActivity(ActivityDialogYesNoError::class.java, intent).setup().get()
        assertEquals("Please update", yesNoError.requireViewById<TextView>(R.id.tvMessage).text.toString())
        assertEquals("Update now", yesNoError.requireViewById<TextView>(R.id.btnOk).text.toString())
        yesNoError.requireViewById<TextView>(R.id.btnOk).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(yesNoError).resultCode)
    }

    @Test
    fun successForceUpdateAndPrescriptionDialogs() {
        val success = Robolectric.buildActivity(ActivityDialogSuccess::class.java,
            Intent(app, ActivityDialogSuccess::class.java).putExtra("message", "Saved")).setup().get()
        assertEquals("Saved", success.requireViewById<TextView>(R.id.tv_success_message).text.toString())
        success.requireViewById<TextView>(R.id.btnOk).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(success).resultCode)

        // Started with no extras. The update button launches the store listing, and the shadow's
        // next started activity carries its market URI as data.
        val update = Robolectric.buildActivity(ActivityDialogForceUpdate::class.java).setup().get()
        update.requireViewById<TextView>(R.id.btn_update).performClick()
        assertEquals("market://details?id=com.fenrazo.practitioner", shadowOf(update).nextStartedActivity.dataString)

        // The dashboard button answers with a result intent whose action is "dashboard", not only
        // with a result code.
        val issued = Robolectric.buildActivity(ActivityDialogPrescriptionIssue::class.java,
            Intent(app, ActivityDialogPrescriptionIssue::class.java).putExtra("reference_id", "RX-1").putExtra("patient_phone_number", "0500000000")).setup().get()
        assertEquals("RX-1", issued.requireViewById<TextView>(R.id.tvReferenceId).text.toString())
        issued.requireViewById<TextView>(R.id.btn_dashboard).performClick()
        assertEquals("dashboard", shadowOf(issued).resultIntent.action)

        // The void dialog needs no extras, and its menu_item_void view confirms with RESULT_OK.
        val void = Robolectric.buildActivity(ActivityDialogPrescriptionVoid::class.java).setup().get()
        void.requireViewById<TextView>(R.id.menu_item_void).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(void).resultCode)
    }

    @Test
    fun termsAndPrivacyPagesLoadTheirAddresses() {
        // The terms address is compared whole, while the privacy address is checked only for a
        // substring.
        val terms = Robolectric.buildActivity(TermsActivity::class.java).setup().get()
        assertEquals("https://identity.portal.example/terms-of-use?application=practitioner",
            shadowOf(terms.requireViewById<WebView>(R.id.webview)).lastLoadedUrl)
        assertEquals(app.getString(R.string.terms_of_use), terms.requireViewById<TextView>(R.id.tvToolbarTitle).text.toString())
        val privacy = Robolectric.buildActivity(PrivacyPolicyActivity::class.java).setup().get()
        assertTrue(shadowOf(privacy.requireViewById<WebView>(R.id.webview)).lastLoadedUrl.contains("privacy-policy"))
    }

    @Test
    fun logoutBroadcastShowsTheSessionDialogThenSignIn() {
        // A yes/no dialog serves as the host screen. The test expects even this activity to react
        // to the logout broadcast.
        val screen = Robolectric.buildActivity(ActivityDialogYesNo::class.java).setup().get()
        // setPackage limits delivery to receivers in this app's package.
        screen.sendBroadcast(Intent("logout_action").setPackage(app.packageName))
        // The broadcast is handled on the main looper, so it is idled before checking what the
        // screen started.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = shadowOf(screen).nextStartedActivityForResult
        assertEquals(ActivityDialogError::class.java.name, dialog.intent.component!!.className)
        assertEquals(app.getString(R.string.error_403), dialog.intent.getStringExtra("error"))
        // Confirming the session dialog with RESULT_OK is what leads on to the sign-in screen.
        shadowOf(screen).receiveResult(dialog.intent, Activity.RESULT_OK, null)
        val signIn = shadowOf(screen).nextStartedActivity
        assertEquals(AuthenticationActivity::class.java.name, signIn.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TASK makes sign-in start a fresh task with the earlier screens
        // removed.
        assertTrue(signIn.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun languageSwitchSavesArabicAndRestarts() {
        val screen = Robolectric.buildActivity(ActivityDialogYesNo::class.java).setup().get()
        // The two effects checked are the pref_current_language value saved in default shared
        // preferences and a start of BlankActivity.
        screen.changeLanguage()
        assertEquals("ar", PreferenceManager.getDefaultSharedPreferences(app).getString("pref_current_language", null))
        assertEquals(BlankActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
