package app.core;

import java.time.LocalDate;
import java.time.chrono.HijrahChronology;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * The Hijri calendar of the Umm al-Qura tables as a java.util.Calendar: YEAR, MONTH (0 is
 * Muharram), DAY_OF_MONTH and DAY_OF_YEAR hold the Hijri date of the instant; time fields, time
 * zone and DAY_OF_WEEK are those of the Gregorian calendar. The conversion uses java.time's
 * HijrahChronology (Umm al-Qura data, years 1300 to 1600). Weeks start on Sunday.
 */
public class PersianDate extends GregorianCalendar {

  /** Month number ((year - 1) * 12 + 1-based month) that PersianDateTable index 0 stands for. */
  public static final int indexBase = 15292;

  private static final String[] MONTH_NAMES_EN = {"Muharram", "Safar", "Rabi' al-Awwal",
      "Rabi' al-Thani", "Jumada al-Ula", "Jumada al-Akhirah", "Rajab", "Sha'ban", "Ramadan",
      "Shawwal", "Dhu al-Qi'dah", "Dhu al-Hijjah"};

  private static final String[] MONTH_NAMES_AR = {"محرم", "صفر", "ربيع الأول", "ربيع الآخر",
      "جمادى الأولى", "جمادى الآخرة", "رجب", "شعبان", "رمضان", "شوال", "ذو القعدة", "ذو الحجة"};

  /** The day field set last (DAY_OF_MONTH, DAY_OF_WEEK or DAY_OF_YEAR); it decides the date. */
  private int dayField = DAY_OF_MONTH;

  /** The hour field set last (HOUR_OF_DAY, or HOUR for HOUR and AM_PM); it decides the hour. */
  private int hourField = HOUR_OF_DAY;

  /** Now. */
  public PersianDate() {
    super();
    setFirstDayOfWeek(SUNDAY);
  }

  /** The given Hijri date (month 0-based, like Calendar.MONTH) at the current time of day. */
  public PersianDate(int year, int month, int dayOfMonth) {
    this();
    set(year, month, dayOfMonth);
  }

  @Override
  public void set(int field, int value) {
    if (field == DAY_OF_MONTH || field == DAY_OF_WEEK || field == DAY_OF_YEAR) {
      dayField = field;
    } else if (field == HOUR || field == AM_PM) {
      hourField = HOUR;
    } else if (field == HOUR_OF_DAY) {
      hourField = HOUR_OF_DAY;
    }
    super.set(field, value);
  }

  @Override
  protected void computeFields() {
    super.computeFields();
    long localMillis = time + fields[ZONE_OFFSET] + fields[DST_OFFSET];
    HijrahDate date = HijrahChronology.INSTANCE.dateEpochDay(Math.floorDiv(localMillis, 86400000L));
    int dayOfMonth = date.get(ChronoField.DAY_OF_MONTH);
    fields[ERA] = AD;
    fields[YEAR] = date.get(ChronoField.YEAR);
    fields[MONTH] = date.get(ChronoField.MONTH_OF_YEAR) - 1;
    fields[DAY_OF_MONTH] = dayOfMonth;
    fields[DAY_OF_YEAR] = date.get(ChronoField.DAY_OF_YEAR);
    fields[DAY_OF_WEEK_IN_MONTH] = (dayOfMonth - 1) / 7 + 1;
    int firstOfMonthWeekday = Math.floorMod(fields[DAY_OF_WEEK] - dayOfMonth, 7) + 1;
    fields[WEEK_OF_MONTH] =
        (dayOfMonth - 1 + Math.floorMod(firstOfMonthWeekday - getFirstDayOfWeek(), 7)) / 7 + 1;
    dayField = DAY_OF_MONTH;
    hourField = HOUR_OF_DAY;
  }

  @Override
  protected void computeTime() {
    int months = internalGet(YEAR) * 12 + internalGet(MONTH);
    int year = Math.floorDiv(months, 12);
    int month = Math.floorMod(months, 12);
    long epochDay;
    if (dayField == DAY_OF_YEAR) {
      epochDay = HijrahChronology.INSTANCE.dateYearDay(year, 1).toEpochDay()
          + internalGet(DAY_OF_YEAR) - 1;
    } else {
      epochDay = HijrahChronology.INSTANCE.date(year, month + 1, 1).toEpochDay()
          + internalGet(DAY_OF_MONTH) - 1;
      if (dayField == DAY_OF_WEEK) {
        // The asked weekday within the same week; 1970-01-01 (epoch day 0) was a Thursday.
        int weekday = (int) Math.floorMod(epochDay + 4, 7L) + 1;
        epochDay += Math.floorMod(internalGet(DAY_OF_WEEK) - getFirstDayOfWeek(), 7)
            - Math.floorMod(weekday - getFirstDayOfWeek(), 7);
      }
    }
    LocalDate date = LocalDate.ofEpochDay(epochDay);
    int hour = hourField == HOUR_OF_DAY && isSet(HOUR_OF_DAY) ? internalGet(HOUR_OF_DAY)
        : internalGet(HOUR) + 12 * internalGet(AM_PM);
    GregorianCalendar gregorian = new GregorianCalendar(getTimeZone());
    gregorian.clear();
    gregorian.set(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth(), hour,
        internalGet(MINUTE), internalGet(SECOND));
    gregorian.set(MILLISECOND, internalGet(MILLISECOND));
    time = gregorian.getTimeInMillis();
  }

  /** Hijri month names for MONTH (Arabic for an Arabic locale, else English). */
  @Override
  public String getDisplayName(int field, int style, Locale locale) {
    if (field == MONTH) {
      String[] names = "ar".equals(locale.getLanguage()) ? MONTH_NAMES_AR : MONTH_NAMES_EN;
      return names[get(MONTH)];
    }
    return super.getDisplayName(field, style, locale);
  }
}
