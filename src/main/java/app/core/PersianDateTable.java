package app.core;

import java.time.chrono.HijrahChronology;
import java.time.chrono.HijrahDate;

/**
 * Cumulative day counts of the Umm al-Qura months. Index i stands for the Hijri month numbered
 * PersianDate.indexBase + i, where a month's number is (year - 1) * 12 + month (month 1-based).
 */
public final class PersianDateTable {

  private PersianDateTable() {
  }

  /**
   * The days from 1970-01-01 to the first day after month index: daysBefore(i) - daysBefore(i - 1)
   * is the length of month i.
   */
  public static int daysBefore(int index) {
    int number = index + PersianDate.indexBase;
    HijrahDate first =
        HijrahChronology.INSTANCE.date((number - 1) / 12 + 1, (number - 1) % 12 + 1, 1);
    return (int) (first.toEpochDay() + first.lengthOfMonth());
  }
}
