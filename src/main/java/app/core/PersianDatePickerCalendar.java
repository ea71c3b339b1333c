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
    Calendar minDate = this.minDate;
    // The month argument is an offset added to MONTH, and DAY_OF_MONTH is then reset to 1.
    minDate.set(2, minDate.get(2) + month);
    this.minDate.set(5, 1);
    firstDay.setTimeInMillis(this.minDate.getTimeInMillis());
    firstDay.set(7, 1);
    maxDate.setTimeInMillis(this.minDate.getTimeInMillis());
    // maxDate first moves to the day before the 1st. The month length from the table then lands
    // it on the last day.
    maxDate.add(6, -1);
    Calendar maxDate = this.maxDate;
    int year = this.minDate.get(1);
    int monthOfYear = this.minDate.get(2);
    int indexBase = PersianDate.indexBase;
    // This reduces to (year - 1) * 12 + monthOfYear + 1 - 15292.
    int monthIndex = monthOfYear + 1 - 1 + ((year - 1) * 12 + 1) - 15292;
    // Move to the last day of the month using the table's cumulative day counts.
    maxDate.add(6, PersianDateTable.daysBefore(monthIndex) - PersianDateTable.daysBefore(monthIndex - 1));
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
    dayLabelFormatter.onMonthChanged();
  }

  public PersianDatePickerCalendar(Context context, CalendarConfig calendarConfig,
      CalendarListener calendarListener) {
    super(context, calendarConfig, calendarListener);
    selectedDate = new PersianDate(1337, 1, 1);
    today = new PersianDate(1500, 10, 30);
  }
}
