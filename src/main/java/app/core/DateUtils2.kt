package app.core

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils2 {

    /**
     * Reformats [date] (read with [inputPattern], English digits) into [pattern]. Null, empty or
     * unparsable input gives an empty string.
     */
    @JvmStatic
    fun formatDateWithDefaults(
        pattern: String = "yyyy-MM-dd",
        date: String?,
        inputPattern: String = "yyyy-MM-dd"
    ): String = try {
        convertDateFormat(inputPattern, pattern, date) ?: ""
    } catch (e: Exception) {
        ""
    }

    /**
     * A null or empty string, or one that does not parse, yields the current time.
     */
    @JvmStatic
    fun parseCalendar(
        pattern: String = "yyyy-MM-dd",
        date: String? = null,
        locale: Locale = LocaleHelper.getLocale()
    ): Calendar {
        val calendar = Calendar.getInstance()
        if (!date.isNullOrEmpty()) {
            try {
                calendar.time = SimpleDateFormat(pattern, locale).parse(date)!!
            } catch (e: Exception) {
                return Calendar.getInstance()
            }
        }
        return calendar
    }

    /** A date string of the form yyyy-MM-dd as a Calendar (now when missing). */
    @JvmStatic
    fun toCalendar(date: String?): Calendar = parseCalendar(date = date, locale = Locale.ENGLISH)

    /**
     * Parses DATE with pattern and formats the result with toFormat, both in English. Null or
     * empty input returns null. A ParseException escapes.
     */
    @JvmStatic
    fun convertDateFormat(pattern: String, toFormat: String, DATE: String?): String? {
        if (DATE.isNullOrEmpty()) return null
        val date = SimpleDateFormat(pattern, Locale.ENGLISH).parse(DATE)!!
        return SimpleDateFormat(toFormat, Locale.ENGLISH).format(date)
    }

    /**
     * j is in seconds and only minutes and seconds are shown. Example: 125 gives "02:05", and 3661
     * drops the hour to give "01:01".
     */
    @JvmStatic
    fun formatDuration(j: Long): String {
        val date = Date(j * 1000)
        return SimpleDateFormat("mm:ss", Locale.ENGLISH).format(date)
    }
}
