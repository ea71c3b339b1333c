/*
 * Checks three rules of event data: which strings isValidUrl accepts, how dateRange and timeRange
 * render an event's start and end, and which JSON keys Gson maps onto EventItem. The date test
 * starts from EventsPagingTest.event, so changing its dates changes these expectations.
 */
package app.core

import com.fenrazo.anat.domain.events.model.EventItem
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

/** Rules the event screens rest on: which links Register opens, how dates show, how the server's JSON maps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventRulesTest {

    @Test
    fun registerOpensOnlyWebLinks() {
        assertTrue("https://events.example/register?id=3".isValidUrl())
        assertTrue("http://events.example".isValidUrl())
        // Empty, null, a non-URL and the ftp and javascript schemes are each expected to be
        // refused.
        assertFalse("".isValidUrl())
        assertFalse((null as String?).isValidUrl())
        assertFalse("events dot example".isValidUrl())
        assertFalse("ftp://events.example/file".isValidUrl())
        assertFalse("javascript:alert(1)".isValidUrl())
    }

    @Test
    fun datesShowTheSharedMonthOnceAndSkipMalformedOnes() {
        // Sets the default locale so month names and AM/PM come out in English. The change is not
        // undone after the test.
        Locale.setDefault(Locale.ENGLISH)
        val event = EventsPagingTest.event(1)
        // The start (2026-12-20 09:00) and end (2026-12-21 17:00) share a month and year, so the
        // month and year show once.
        assertEquals("20-21 Dec 2026", event.dateRange)
        assertEquals("09:00 AM - 05:00 PM", event.timeRange)
        assertEquals("3 Jan 2027", event.copy(startDate = "2027-01-03T10:00:00", endDate = "2027-01-03T12:00:00").dateRange)
        // An unparseable end falls back to the start day alone; an empty start with a null end
        // gives an empty string.
        assertEquals("20 Dec 2026", event.copy(endDate = "not a date").dateRange)
        assertEquals("", event.copy(startDate = "", endDate = null).dateRange)
    }

    @Test
    fun serverJsonMapsToTheEvent() {
        val json = """{"id":7,"name":"","name_arabic":"ندوة","start_date":"2026-12-20T09:00:00","end_date":null,
            "city":{"id":1,"name":"Riyadh"},"specialty":{"id":2,"name":"Cardiology"},"description":"Talks",
            "category":{"id":3,"name":"Seminar","name_arabic":"ندوة"},"organization":{"id":4,"name":"Society","name_arabic":"جمعية"},
            "link":"https://events.example/7","cpd_hours":6,"event_type":"online"}"""
        val event = Gson().fromJson(json, EventItem::class.java)
        // The expected value is the name_arabic string, although the JSON also carries an empty
        // name field.
        assertEquals("ندوة", event.name)
        assertEquals(6, event.cpdHours)
        assertEquals("online", event.eventType)
        assertEquals("Seminar", event.category.name)
        assertEquals("Riyadh", event.city?.name)
    }
}
