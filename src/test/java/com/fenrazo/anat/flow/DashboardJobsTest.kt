/*
 * Drives dashboard, vaccine and events screens through AppFlow, starting each test from a
 * signed-in session and checking texts, the fragment or activity reached, intents and WebView
 * scripts. Error cases switch AppFlow.outage on for one path, refresh, then switch it off with
 * null before answering the error dialog, so the retry that follows succeeds. The private helpers
 * work on AppFlow: pull fires a swipe-to-refresh, back pops the navigation stack, and visible
 * looks a view up by its id name. Most steps call settle so posted loads finish before assertions.
 */
package com.fenrazo.anat.flow

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JsPromptResult
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenrazo.anat.AppFlow
import com.fenrazo.anat.ui.covid_vaccine.CovidVaccineBookingWebViewFragment
import com.fenrazo.anat.ui.covid_vaccine.CovidVaccineSurveyWebViewFragment
import com.fenrazo.anat.ui.dashboard.DashboardFragment
import com.fenrazo.anat.ui.events.details.EventDetailsFragment
import com.fenrazo.anat.ui.menu.MenuActivity
import com.fenrazo.anat.ui.serology.SerologyTestFragment
import com.fenrazo.anat.ui.services.prescription.license.LicenseExpirationFragment
import com.fenrazo.anat.ui.services.prescription.list.IssuedPrescriptionsListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Dashboard, COVID vaccine and events, each driven from the start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DashboardJobsTest {
    /**
     * A getter, so each use reads the application of the running test's environment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs even after a failed test, so an outage switched on for a path cannot leak into the next
     * test.
     */
    @After
    fun serverUp() = AppFlow.outage(null)

    private fun AppFlow.pull(id: String) {
        val layout = view<SwipeRefreshLayout>(id)
        // setRefreshing does not notify the listener, so the private mListener field is read by
        // reflection to call onRefresh as a real swipe would; a renamed field in the library makes
        // this throw NoSuchFieldException.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle()
    }

    /**
     * Pops the back stack of the NavController owning the current fragment, then lets the screen
     * under it settle.
     */
    private fun AppFlow.back() { androidx.navigation.fragment.NavHostFragment.findNavController(fragment()).popBackStack(); settle() }

    /**
     * getIdentifier returns 0 for an unknown name, findViewById(0) gives null and the safe call
     * yields false; isShown also needs every ancestor visible.
     */
    private fun AppFlow.visible(id: String) = activity.findViewById<View>(activity.resources.getIdentifier(id, "id", activity.packageName))?.isShown == true

    @Test
    fun dashboardLoadsRetriesAfterAnErrorAndOpensItsScreens() {
        val flow = AppFlow.signedIn()
        val main = flow.activity
        assertEquals("Hello Khalid", flow.text("txtName"))
        assertTrue(flow.text("tvExpirationDate").contains("2029-06-30"))
        // The first child of the issued-prescriptions block holds the count.
        assertEquals("3", (flow.view<ViewGroup>("llIssuedPrescriptions").getChildAt(0) as TextView).text.toString())

        AppFlow.outage("practitioners/profile")
        flow.pull("swipeRefreshLayout")
        // The screen dump is the assertion message, so a failure shows what was actually
        // displayed.
        assertTrue(flow.screen(), flow.screen().contains("Something went wrong"))
        AppFlow.outage(null)
        // The outage is lifted first, so the reload triggered after the dialog reaches a working
        // server and the name reappears.
        flow.answer("btnOk", main)
        assertFalse(flow.visible("llErrorLayout"))
        assertEquals("Hello Khalid", flow.text("txtName"))

        flow.click("llIssuedPrescriptions")
        assertTrue(flow.fragment() is IssuedPrescriptionsListFragment)
        flow.back()
        flow.click("btnCheckSerologyResult")
        assertTrue(flow.fragment() is SerologyTestFragment)
        flow.back()
        flow.click("btnMenu")
        assertTrue(flow.activity is MenuActivity)
    }

    @Test
    fun expiredLicenceRefreshesAndLeadsToTheLicenceScreen() {
        // Signs in with an account whose licence has expired, which shows the refresh control.
        val flow = AppFlow.signedInAs("1034567899", "Expired2024")
        val main = flow.activity
        flow.click("tvRefresh")
        assertTrue(flow.screen(), flow.screen().contains("08-R-234567"))
        flow.answer("btnOk", main)
        flow.click("tvRefresh")
        // A second refresh on the same day is refused by the server.
        assertTrue(flow.screen(), flow.screen().contains("already refreshed today"))
        // Points later lookups and clicks back at the main screen.
        flow.activity = main
        flow.click("llIssuedPrescriptions")
        // With the expired licence the issued-prescriptions tile leads to the licence screen
        // instead of the list.
        assertTrue(flow.fragment() is LicenseExpirationFragment)
    }

    @Test
    fun covidSurveyTakesTheUsersDataAndItsResultThenShowsThePendingStatus() {
        val flow = AppFlow.signedInAs("2045678915", "Nurse2024")
        val main = flow.activity
        flow.click("btn_covid_vaccine_learn_more")
        val survey = flow.fragment() as CovidVaccineSurveyWebViewFragment
        val page = flow.view<WebView>("web_view_covid_vaccine")
        val url = shadowOf(page).lastLoadedUrl
        // The shadow WebView loads no page, so onPageFinished is called by hand to trigger the
        // injection script.
        shadowOf(page).webViewClient.onPageFinished(page, url)
        val script = shadowOf(page).lastEvaluatedJavascript
        // The script carries the signed-in user's id, birth date in dd/MM/yyyy and gender as a
        // single lower-case letter.
        assertTrue(script, script.contains("requesterId: \"2045678915\"") && script.contains("dob: \"25/02/1990\"") && script.contains("gender: \"f\""))

        // Returning true means the WebView does not load the link itself; the app hands it to an
        // ACTION_VIEW intent instead.
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, request("https://vaccine-portal.example/faq")))
        val link = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://vaccine-portal.example/faq", link.action to link.dataString)

        val answers = mutableListOf<Boolean>()
        // The lambda receives the JsResult once it completes; it.result is true on confirm and
        // false on cancel.
        val notAResult = JsPromptResult { answers += it.result }
        shadowOf(page).webChromeClient.onJsPrompt(page, url, "not a survey result", "", notAResult)
        // A prompt message that is not survey JSON is cancelled.
        assertTrue(shadowOf(notAResult).wasCancelled())
        // The submit message nests its payload as a JSON string inside "param", under the keys
        // exactly as written.
        shadowOf(page).webChromeClient.onJsPrompt(page, url, """{"param":"{\"apllicantId\":\"2045678915\",\"dose\":1}","type":"submit"}""", "",
            JsPromptResult { answers += it.result })
        flow.settle()
        // Only the submit prompt's completion is recorded, and it is a confirm.
        assertEquals(listOf(true), answers)
        assertTrue(flow.screen(), flow.screen().contains("Your application was received"))
        flow.answer("btnOk", main)
        assertTrue(flow.fragment() is DashboardFragment)
        // The survey fragment is either being removed or already detached after returning to the
        // dashboard.
        assertTrue(survey.isRemoving || !survey.isAdded)

        flow.click("btn_covid_vaccine_learn_more")
        // A second visit shows the pending status instead of opening the survey again.
        assertTrue(flow.screen(), flow.screen().contains("Your application is under review"))
    }

    @Test
    fun covidBookingGetsTheTokenAndLocationOfAnApprovedApplicant() {
        // Permission is granted before signing in, so the booking page can read the location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val flow = AppFlow.signedIn()
        val locations = flow.activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setLocationEnabled(true)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // This last known GPS fix is what the page later receives as lat and lng.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 24.7136; longitude = 46.6753 })
        flow.click("btn_covid_vaccine_learn_more")
        assertTrue(flow.fragment() is CovidVaccineBookingWebViewFragment)
        val page = flow.view<WebView>("web_view_covid_vaccine")
        val scripts = mutableListOf<String>()
        // The shadow keeps only the last evaluated script, so this subclass records every call in
        // order.
        val recorder = object : WebView(flow.activity) {
            override fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) { scripts += script }
        }
        shadowOf(page).webViewClient.onPageFinished(recorder, shadowOf(page).lastLoadedUrl)
        // The token is generated per run, so only its 36-character hex-and-dash shape is checked;
        // the first script carries token and id, the second the location.
        assertTrue(scripts[0], Regex("token: \"[0-9a-f-]{36}\"").containsMatchIn(scripts[0]) && scripts[0].contains("id: \"1023456781\""))
        assertTrue(scripts[1], scripts[1].contains("lat: \"24.7136\", lng: \"46.6753\""))
        flow.click("close")
        assertTrue(flow.fragment() is DashboardFragment)
    }

    @Test
    fun eventsPageFilterSearchAndRetry() {
        val flow = AppFlow.signedIn()
        val main = flow.activity
        flow.click("eventsFragment")
        val categories = flow.view<RecyclerView>("rv_categories")
        val events = flow.view<RecyclerView>("rv_events")
        fun names() = (events.adapter as app.core.EventsAdapter).currentList.map { it.name }
        // Five categories and a first page of ten events; scrolling far past the end loads the
        // next page, giving twelve.
        assertEquals(5, categories.adapter!!.itemCount)
        assertEquals(10, names().size)
        events.scrollBy(0, 100_000)
        flow.settle()
        assertEquals(12, names().size)

        // Swiping the strip by one category snaps onto the next one and filters by it.
        val step = -categories.getChildAt(0).width.toFloat() - 20
        val down = SystemClock.uptimeMillis()
        categories.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 200f, 20f, 0))
        // Ten moves of a tenth of the step, 10 ms apart, then the ACTION_UP at 110 ms ends the
        // drag.
        for (i in 1..10) categories.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, 200f + step * i / 10, 20f, 0))
        categories.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, 200f + step, 20f, 0))
        flow.settle()
        assertEquals(listOf("Antibiotic Stewardship Webinar", "Diabetes Technology Update", "Evidence-based Prescribing",
            "Sleep Medicine Webinar", "Pain Management Update"), names())
        // Tapping the selected category clears the filter; tapping another filters by it.
        categories.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        flow.settle()
        assertEquals(10, names().size)
        categories.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        flow.settle()
        assertEquals(setOf("Point-of-care Ultrasound Workshop", "Pediatric Emergencies Course", "Wound Care Workshop"), names().toSet())
        // Tapping category 1 again clears its filter before the search part starts.
        categories.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        flow.settle()

        val search = flow.view<SearchView>("searchText")
        search.setQuery("u", false)
        flow.settle()
        // A one-letter query still leaves all ten names in the list.
        assertEquals(10, names().size)
        search.setQuery("ultrasound", false)
        flow.settle()
        assertEquals(listOf("Point-of-care Ultrasound Workshop"), names())
        // The close button empties the query and the full list returns.
        search.findViewById<View>(androidx.appcompat.R.id.search_close_btn).performClick()
        flow.settle()
        assertEquals(10, names().size)

        AppFlow.outage("events")
        flow.pull("swipe_refresh_layout")
        assertTrue(flow.screen(), flow.screen().contains("Something went wrong"))
        AppFlow.outage(null)
        flow.answer("btnOk", main)
        // The retry after the outage reloads the ten events.
        assertEquals(10, names().size)
        assertFalse(flow.visible("llErrorLayout"))

        flow.click("btnMenu")
        assertTrue(flow.activity is MenuActivity)
    }

    @Test
    fun eventsListHoldsOnlyTheLastChosenCategory() {
        val flow = AppFlow.signedIn().click("eventsFragment")
        val categories = flow.view<RecyclerView>("rv_categories")
        // Two quick taps: the first category's load is still on its way when the second starts.
        categories.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        categories.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        flow.settle()
        // The expected list is category 2's, so a late result for category 1 must not overwrite
        // it.
        assertEquals(listOf("Antibiotic Stewardship Webinar", "Diabetes Technology Update", "Evidence-based Prescribing",
            "Sleep Medicine Webinar", "Pain Management Update"), (flow.view<RecyclerView>("rv_events").adapter as app.core.EventsAdapter).currentList.map { it.name })
    }

    @Test
    fun eventDetailsShowTheEventAndRegisterOpensOnlyAValidLink() {
        val flow = AppFlow.signedIn()
        flow.click("eventsFragment")
        // Child 0 is the first event in the list.
        flow.view<RecyclerView>("rv_events").getChildAt(0).performClick()
        flow.settle()
        assertTrue(flow.fragment() is EventDetailsFragment)
        assertEquals("Hypertension Guidelines Symposium", flow.text("tv_event_title"))
        assertEquals("The year's changes to blood pressure targets.", flow.text("tv_event_description"))
        assertEquals("2 Jan 2027", flow.text("tv_event_date"))
        assertEquals("09:00 AM - 04:00 PM", flow.text("tv_event_time"))
        assertEquals("Riyadh" to "Convention Center, Hall B", flow.text("tv_event_city") to flow.text("tv_event_address"))
        flow.view<View>("btn_register").performClick()
        // The first event has no valid registration link, so no activity starts.
        assertNull(shadowOf(app).nextStartedActivity)
        flow.click("btnToolbarBack")

        flow.view<RecyclerView>("rv_events").getChildAt(1).performClick()
        flow.settle()
        assertEquals("Online", flow.text("tv_event_city"))
        flow.view<View>("btn_register").performClick()
        // The second event's link is opened through a started activity carrying it as data.
        assertEquals("https://events.example/stewardship-webinar", shadowOf(app).nextStartedActivity.dataString)
    }

    /**
     * A main-frame GET with a user gesture and no redirect, as a tapped link would produce.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
