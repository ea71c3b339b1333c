/*
 * Date-picker calendar that works in PersianDate values with an Arabic-language locale. When the
 * shown month changes, it moves the month, derives the grid start and the month's last day, and
 * clamps both ends to the selected and end dates when those fall in the shown month. It then
 * notifies the listener. minDate, firstDay and maxDate are shared mutable fields updated in place,
 * so their order of updates matters.
 */
package app.core;

import android.content.Context;

import com.fenrazo.anat.common.Language;

import java.util.Calendar;
import java.util.Locale;

public final class PersianDatePickerCalendar extends CalendarAdapter {

  @Override
  public Calendar newCalendar() {
    return new PersianDate();
  }

  @Override
  public Locale getLocale() {
    return new Locale(Language.AR.getValue());
  }

  @Override
  public void onDatesChanged(int month) {
    Calendar currentMonth = this.minDate;
    Calendar gridStart = this.firstDay;
    Calendar monthEnd = this.maxDate;
    // The argument is added to the current month field, so it is an offset from the shown month
    // rather than a month number.
    currentMonth.set(Calendar.MONTH, currentMonth.get(Calendar.MONTH) + month);
    this.minDate.set(Calendar.DAY_OF_MONTH, 1);
    gridStart.setTimeInMillis(this.minDate.getTimeInMillis());
    // firstDay starts on the 1st and is then moved to the Sunday of that week, giving the first
    // cell of the month grid.
    gridStart.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
    // maxDate first becomes the day before the 1st, the previous month's last day, so adding the
    // shown month's length lands on its own last day.
    monthEnd.setTimeInMillis(this.minDate.getTimeInMillis());
    monthEnd.add(Calendar.DAY_OF_YEAR, -1);
    int year = this.minDate.get(Calendar.YEAR);
    int monthOfYear = this.minDate.get(Calendar.MONTH);
    int indexBase = PersianDate.indexBase;
    // Simplifies to (year - 1) * 12 + monthOfYear + 1 - 15292. Each later year adds 12 and each
    // later month adds 1, so consecutive months use consecutive table entries.
    int monthIndex = monthOfYear + 1 - 1 + ((year - 1) * 12 + 1) - 15292;
    // Move to the last day of the month using the table's cumulative day counts.
    monthEnd.add(Calendar.DAY_OF_YEAR, PersianDateTable.daysBefore(monthIndex) - PersianDateTable.daysBefore(monthIndex - 1));
    Calendar selectedDate = this.selectedDate;
    // Runs after firstDay and maxDate were derived from the 1st, so they keep full-month bounds
    // while minDate moves to the selected day at midnight; milliseconds are left unchanged.
    if (selectedDate != null && selectedDate.get(Calendar.YEAR) == this.minDate.get(Calendar.YEAR)
        && this.selectedDate.get(Calendar.MONTH) == this.minDate.get(Calendar.MONTH)) {
      this.minDate.setTime(this.selectedDate.getTime());
      this.minDate.set(Calendar.HOUR_OF_DAY, 0);
      this.minDate.set(Calendar.MINUTE, 0);
      this.minDate.set(Calendar.SECOND, 0);
    }
    Calendar endDate = this.endDate;
    // The month is compared against maxDate, which already holds the shown month's last day.
    if (endDate != null && endDate.get(Calendar.YEAR) == this.maxDate.get(Calendar.YEAR)
        && this.endDate.get(Calendar.MONTH) == this.maxDate.get(Calendar.MONTH)) {
      // When endDate falls in the shown month, the month end is clamped to endDate at 23:59:59.
      this.maxDate.setTime(this.endDate.getTime());
      this.maxDate.set(Calendar.HOUR_OF_DAY, 23);
      this.maxDate.set(Calendar.MINUTE, 59);
      this.maxDate.set(Calendar.SECOND, 59);
    }
    CalendarListener callback = this.dayLabelFormatter;
    // Fires only after all three bounds are final.
    callback.onMonthChanged();
  }

  public PersianDatePickerCalendar(Context context, CalendarConfig calendarConfig,
      CalendarListener calendarListener) {
    super(context, calendarConfig, calendarListener);
    // Both clamp dates start at fixed PersianDate values, so the clamps apply whenever the shown
    // month matches one of them.
    selectedDate = new PersianDate(1337, 1, 1);
    endDate = new PersianDate(1500, 10, 30);
  }
}
