/*
 * Builds a PatientAgeFormatter on the Robolectric application and feeds it birth dates computed
 * back from the current clock, so every expected string is derived at run time rather than fixed.
 * calculateAge returns years, months and days as an array; getFormattedAge takes yyyy-MM-dd text
 * and yields the age, " - " and the date in dd/MM/yyyy. The last test also checks two DateUtils2
 * helpers on empty and already-formatted input.
 */
package com.fenrazo.anat.domain.prescription

import app.core.DateUtils2
import com.fenrazo.anat.domain.prescription.mapper.PatientAgeFormatter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The patient's age as the patient screens show it: only the largest unit, then the birth date. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PatientAgeRulesTest {
    private val formatter = PatientAgeFormatter(RuntimeEnvironment.getApplication())
    /**
     * Subtracts years, then months, then days from now; Calendar.add clamps the day, so one month
     * before the 31st of a 30-day month's successor lands on that month's last day.
     */
    private fun daysAgo(years: Int, months: Int, days: Int) = Calendar.getInstance().apply {
        add(Calendar.YEAR, -years); add(Calendar.MONTH, -months); add(Calendar.DAY_OF_MONTH, -days)
    }
    /**
     * Produces the yyyy-MM-dd input form the formatter parses.
     */
    private fun text(c: Calendar) = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(c.time)

    @Test
    fun showsOnlyTheLargestUnit() {
        val born = daysAgo(1, 3, 0)
        // A birth one year and three months ago gives [1, 3, 0], yet the text shows only "1 year".
        assertArrayEquals(intArrayOf(1, 3, 0), formatter.calculateAge(born))
        val shown = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(born.time)
        assertEquals("1 year - $shown", formatter.getFormattedAge(text(born)))
        assertEquals("5 years - " + SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(daysAgo(5, 0, 0).time),
            formatter.getFormattedAge(text(daysAgo(5, 0, 0))))
        // substringBefore keeps only the age part, so the date's exact text does not matter here.
        assertEquals("2 months", formatter.getFormattedAge(text(daysAgo(0, 2, 0))).substringBefore(" - "))
    }

    @Test
    fun malformedBirthDateCountsAsToday() {
        // A date in the display pattern instead of yyyy-MM-dd does not parse: age 0, today's date.
        val today = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Calendar.getInstance().time)
        // The age part is empty, leaving the string to begin with " - ".
        assertEquals(" - $today", formatter.getFormattedAge("31/12/2000"))
        // An empty input date converts to null.
        assertNull(DateUtils2.convertDateFormat("yyyy-MM-dd", "dd/MM/yyyy", ""))
        // A leap day already in yyyy-MM-dd comes back unchanged.
        assertEquals("2024-02-29", DateUtils2.formatDateWithDefaults("2024-02-29"))
    }
}
