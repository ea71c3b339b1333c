package app.core;

import android.content.Context;

import com.fenrazo.anat.common.Language;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * The Gregorian day grid of an InputCalendar, over the same span as PersianDatePickerCalendar's.
 * Its locale is English, so the language it reports tells a Gregorian date from a Hijri one.
 */
public final class GregorianAdapter extends CalendarAdapter {

  public GregorianAdapter(Context context, CalendarConfig calendarConfig,
      CalendarListener calendarListener) {
    super(context, calendarConfig, calendarListener);
    selectedDate = newCalendar();
    selectedDate.setTime(new PersianDate(1337, 1, 1).getTime());
    endDate = newCalendar();
    endDate.setTime(new PersianDate(1500, 10, 30).getTime());
  }

  @Override
  public Locale getLocale() {
    return new Locale(Language.EN.getValue());
  }

  @Override
  public Calendar newCalendar() {
    return new GregorianCalendar();
  }

  /** Moves the page by the given number of months (0 redraws it), as the Hijri adapter does. */
  @Override
  public void onDatesChanged(int month) {
    minDate.set(Calendar.MONTH, minDate.get(Calendar.MONTH) + month);
    minDate.set(Calendar.DAY_OF_MONTH, 1);
    firstDay.setTimeInMillis(minDate.getTimeInMillis());
    firstDay.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - firstDay.get(Calendar.DAY_OF_WEEK));
    maxDate.setTimeInMillis(minDate.getTimeInMillis());
    maxDate.set(Calendar.DAY_OF_MONTH, maxDate.getActualMaximum(Calendar.DAY_OF_MONTH));
    if (selectedDate != null && selectedDate.get(Calendar.YEAR) == minDate.get(Calendar.YEAR)
        && selectedDate.get(Calendar.MONTH) == minDate.get(Calendar.MONTH)) {
      minDate.setTime(selectedDate.getTime());
      minDate.set(Calendar.HOUR_OF_DAY, 0);
      minDate.set(Calendar.MINUTE, 0);
      minDate.set(Calendar.SECOND, 0);
    }
    if (endDate != null && endDate.get(Calendar.YEAR) == maxDate.get(Calendar.YEAR)
        && endDate.get(Calendar.MONTH) == maxDate.get(Calendar.MONTH)) {
      maxDate.setTime(endDate.getTime());
      maxDate.set(Calendar.HOUR_OF_DAY, 23);
      maxDate.set(Calendar.MINUTE, 59);
      maxDate.set(Calendar.SECOND, 59);
    }
    dayLabelFormatter.onMonthChanged();
  }
}
