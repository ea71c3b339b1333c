package app.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The input rules of the patient search and the female fields (plain JVM, no Android). */
class PatientInputRulesTest {
    private fun bornYearsAgo(years: Int) = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        .format(Calendar.getInstance().apply { add(Calendar.YEAR, -years); add(Calendar.DAY_OF_MONTH, -1) }.time)

    @Test
    fun idMustBeTenDigitsStartingWithOneOrTwo() {
        assertTrue(isValidNationalId("1012345678"))
        assertTrue(isValidNationalId("2012345678"))
        assertFalse(isValidNationalId("3012345678"))
        assertFalse(isValidNationalId("101234567"))
        assertFalse(isValidNationalId("10123456a8"))
        assertFalse(isValidNationalId(""))
    }

    @Test
    fun pregnancyQuestionsOnlyFromTwelveToFifty() {
        assertTrue(bornYearsAgo(12).isAgeInRange())
        assertTrue(bornYearsAgo(50).isAgeInRange())
        assertFalse(bornYearsAgo(11).isAgeInRange())
        assertFalse(bornYearsAgo(51).isAgeInRange())
        // A malformed birth date never opens them.
        assertFalse("20/05/1990".isAgeInRange())
    }

    @Test
    fun pickedDateIsSentYearFirst() {
        // The calendar dialog's month is zero-based.
        assertEquals("1990-03-05", formatDatePair(1990, 2, 5).second)
    }
}
