package app.core

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils2 {

    /**
     * Reformats date from pattern to format; both default to yyyy-MM-dd.
     */
    @JvmStatic
    fun formatDateWithDefaults(pattern: String = "yyyy-MM-dd", format: String = "yyyy-MM-dd", date: String?): String? =
        convertDateFormat(pattern, format, date)

    /**
     * A null or empty string, or one that does not parse, yields the current time.
     */
    @JvmStatic
    @JvmOverloads
    fun parseCalendar(pattern: String = "yyyy-MM-dd", date: String? = null, locale: Locale = Locale.getDefault()): Calendar {
        if (date.isNullOrEmpty()) return Calendar.getInstance()
        return try {
            Calendar.getInstance().apply { time = SimpleDateFormat(pattern, locale).parse(date)!! }
        } catch (e: Exception) {
            Calendar.getInstance()
        }
    }

    /**
     * Parses date with pattern and formats the result with toFormat, both in English. Null or
     * empty input returns null. A ParseException escapes.
     */
    @JvmStatic
    fun convertDateFormat(pattern: String, toFormat: String, date: String?): String? {
        if (date.isNullOrEmpty()) return null
        val parsed = SimpleDateFormat(pattern, Locale.ENGLISH).parse(date)
        return SimpleDateFormat(toFormat, Locale.ENGLISH).format(parsed!!)
    }

    /**
     * j is in seconds and only minutes and seconds are shown. Example: 125 gives "02:05", and 3661
     * drops the hour to give "01:01".
     */
    @JvmStatic
    fun formatDuration(j: Long): String = SimpleDateFormat("mm:ss", Locale.ENGLISH).format(Date(j * 1000))
}
