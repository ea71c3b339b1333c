/*
 * Drives SplashActivity's update check without creating the activity. A FirebaseRemoteConfig gets
 * check_update as a default value and is placed on the activity. SplashUpdateCallback is then
 * completed by hand with a successful task. The activity started next shows which branch the check
 * took: the force-update screen or the yes/no update offer.
 */
package com.fenrazo.anat.shell

import android.app.Application
import app.core.SplashUpdateCallback
import com.fenrazo.anat.ui.dialog.ActivityDialogForceUpdate
import com.fenrazo.anat.ui.dialog.ActivityDialogYesNoError
import com.fenrazo.anat.ui.startup.SplashActivity
import com.fenrazo.practitioner.R
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The splash update check reads "check_update" from remote config and compares it with the app's
 * version 1.5.1 (160): below the minimum forces the update, below the store version offers it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashUpdateCheckTest {
    /**
     * getInstance hands every test the same config object, so it is reset after each test.
     */
    @After
    fun reset() = FirebaseRemoteConfig.reset()

    private fun splashAfterCheck(checkUpdate: String): SplashActivity {
        val config = FirebaseRemoteConfig.getInstance()
        // The JSON is set as a default rather than fetched, so the check reads it without any
        // network.
        config.setDefaultsAsync(mapOf<String, Any>("check_update" to checkUpdate))
        // The fetchAndActivate task is not awaited; the callback is completed directly below
        // instead.
        config.fetchAndActivate()
        // attached but not created: the check itself needs no injection
        val splash = Robolectric.buildActivity(SplashActivity::class.java).get()
        splash.remoteConfig = config
        // A true result stands for a successful fetch. Calling onComplete directly runs the
        // comparison before this method returns.
        SplashUpdateCallback<Boolean>(splash).onComplete(Tasks.forResult(true))
        return splash
    }

    @Test
    fun belowTheMinimumVersionForcesTheUpdate() {
        // Worked case: the app's code 160 is below the minimum 170 (1.5.1 against 1.6.0), so the
        // force-update screen starts.
        val splash = splashAfterCheck("""{"current_store_version_name":"2.0.0","current_store_version_code":200,
            "min_supported_version_name":"1.6.0","min_supported_version_code":170}""")
        assertEquals(ActivityDialogForceUpdate::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun belowTheStoreVersionOffersTheUpdate() {
        // Worked case: 1.5.1 (160) is above the minimum 1.0.0 (100) but below the store's 1.6.0
        // (170). The offer is started for a result, with localized title and button labels as
        // extras.
        val splash = splashAfterCheck("""{"current_store_version_name":"1.6.0","current_store_version_code":170,
            "min_supported_version_name":"1.0.0","min_supported_version_code":100}""")
        val offer = shadowOf(splash).nextStartedActivityForResult.intent
        assertEquals(ActivityDialogYesNoError::class.java.name, offer.component!!.className)
        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.getString(R.string.stay_updated), offer.getStringExtra("title"))
        assertEquals(app.getString(R.string.update_now), offer.getStringExtra("yes_btn_text"))
    }
}
