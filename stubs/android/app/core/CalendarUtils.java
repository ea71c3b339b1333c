package app.core;

import java.util.Calendar;
import java.util.TimeZone;

/** Stand-in for Material's package-private UtcDates.getUtcCalendar, used by app.core.CalendarItemDecoration. */
public final class CalendarUtils {
    public static Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        return calendar;
    }
}
