/*
 * Builds the calendar widget directly on the app theme and drives it through its setters, buttons
 * and calendar switches. Each test sets one date, switches the calendar system and checks that
 * year, month and day name the same day in the other system, with months counted from 0.
 */
package com.fenrazo.anat.ui.widget.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;

import com.fenrazo.practitioner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The calendar dialog's widget: Hijri (Umm al-Qura) and Gregorian dates of one day. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InputCalendarTest {

  private InputCalendar calendar() {
    return new InputCalendar(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null);
  }

  @Test
  public void hijriDateSwitchesToTheSameGregorianDay() {
    InputCalendar calendar = calendar();
    calendar.setCurrentDate("ar", 1445, 8, 1); // 1 Ramadan 1445 (months 0-based)
    assertEquals("ar", calendar.getLocale().getLanguage());
    assertTrue(calendar.monthText.getText().toString().startsWith("\u0631\u0645\u0636\u0627\u0646")); // Ramadan
    // Stepping a month forward and back again must return to the set date, since the Gregorian day
    // checked below is the one for 1 Ramadan.
    calendar.nextButton.performClick();
    assertTrue(calendar.monthText.getText().toString().startsWith("\u0634\u0648\u0627\u0644")); // Shawwal
    calendar.previousButton.performClick();
    calendar.useGregorianCalendar();
    assertEquals("en", calendar.getLocale().getLanguage());
    assertEquals(2024, calendar.getYear());
    assertEquals(2, calendar.getMonth()); // March
    assertEquals(11, calendar.getDay());
  }

  @Test
  public void gregorianDateSwitchesToTheSameHijriDay() {
    InputCalendar calendar = calendar();
    calendar.setCurrentDate("en", 2024, 6, 7); // 7 July 2024
    calendar.useHijriCalendar();
    assertEquals(1446, calendar.getYear());
    assertEquals(0, calendar.getMonth()); // Muharram
    assertEquals(1, calendar.getDay());
  }
}
