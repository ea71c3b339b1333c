package app.core;

import android.content.Context;

import com.fenrazo.anat.common.Language;

import java.util.Calendar;
import java.util.Locale;

public final class PersianDatePickerCalendar extends CalendarAdapter {

  @Override
  public Calendar newCalendar() {
    // Every calendar this adapter creates is a PersianDate.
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
    // The month argument is an offset added to MONTH, and DAY_OF_MONTH is then reset to 1.
    currentMonth.set(2, currentMonth.get(2) + month);
    this.minDate.set(5, 1);
    gridStart.setTimeInMillis(this.minDate.getTimeInMillis());
    gridStart.set(7, 1);
    monthEnd.setTimeInMillis(this.minDate.getTimeInMillis());
    // monthEnd first moves to the day before the 1st. The month length from the table then lands
    // it on the last day.
    monthEnd.add(6, -1);
    int year = this.minDate.get(1);
    int monthOfYear = this.minDate.get(2);
    int indexBase = PersianDate.indexBase;
    // This reduces to (year - 1) * 12 + monthOfYear + 1 - 15292.
    int monthIndex = monthOfYear + 1 - 1 + ((year - 1) * 12 + 1) - 15292;
    // Move to the last day of the month using the table's cumulative day counts.
    monthEnd.add(6, PersianDateTable.daysBefore(monthIndex) - PersianDateTable.daysBefore(monthIndex - 1));
    Calendar selectedDate = this.selectedDate;
    if (selectedDate != null && selectedDate.get(1) == this.minDate.get(1)
        && this.selectedDate.get(2) == this.minDate.get(2)) {
      // When the selected date falls in this month, the month start moves to that day at 00:00:00.
      this.minDate.setTime(this.selectedDate.getTime());
      this.minDate.set(11, 0);
      this.minDate.set(12, 0);
      this.minDate.set(13, 0);
    }
    Calendar today = this.today;
    if (today != null && today.get(1) == this.maxDate.get(1)
        && this.today.get(2) == this.maxDate.get(2)) {
      // When today falls in the shown month, the month end is clamped to today at 23:59:59.
      this.maxDate.setTime(this.today.getTime());
      this.maxDate.set(11, 23);
      this.maxDate.set(12, 59);
      this.maxDate.set(13, 59);
    }
    CalendarListener callback = this.dayLabelFormatter;
    callback.onMonthChanged();
  }

  public PersianDatePickerCalendar(Context context, CalendarConfig calendarConfig,
      CalendarListener calendarListener) {
    super(context, calendarConfig, calendarListener);
    selectedDate = new PersianDate(1337, 1, 1);
    today = new PersianDate(1500, 10, 30);
  }
}
