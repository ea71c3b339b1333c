/*
 * Robolectric tests for the success and calendar dialogs. open builds each activity on an explicit
 * Intent with optional extras copied in, the test presses Ok, and the shadow's result code and
 * result intent carry the choice back. The calendar cases cover a full date, a maximum date alone,
 * and months kept inside a minimum.
 */
package com.fenrazo.anat.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fenrazo.practitioner.R;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The dialog activities show what they are given and return the user's choice as their result (the
 * error, yes/no and terms/privacy screens are in ShellScreensTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DialogsTest {

  /**
   * extras is an Intent used only to carry extras, which are merged into an explicit intent for
   * type. null starts the activity with none.
   */
  private static <T extends Activity> T open(Class<T> type, Intent extras) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
    if (extras != null) {
      intent.putExtras(extras);
    }
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  private static String text(Activity activity, int id) {
    // The cast means an id naming a view that is not a TextView fails with ClassCastException.
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void successDialogWithoutMessageKeepsItsOwnText() {
    Activity dialog = open(ActivityDialogSuccess.class, null);
    // With no message extra the view keeps its layout text. It is compared against the string
    // resource rather than a literal, so the test holds in any locale.
    assertEquals(dialog.getString(R.string.dialog_success_message), text(dialog, R.id.tv_success_message));
    assertEquals(dialog.getString(R.string.ok), text(dialog, R.id.btnOk));
  }

  @Test
  public void calendarDialogReturnsTheDateItShows() {
    // Month 2 goes in and comes back as 2 unchanged. The result also echoes lang and carries
    // action 0 after Ok.
    Activity dialog = open(ActivityDialogCalendar.class, new Intent()
        .putExtra("lang", "en").putExtra("year", 2024).putExtra("month", 2).putExtra("day", 11));
    dialog.findViewById(R.id.btnOk).performClick();
    ShadowActivity shadow = shadowOf(dialog);
    Intent result = shadow.getResultIntent();
    assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    assertEquals(0, result.getIntExtra("action", -1));
    assertEquals("en", result.getStringExtra("lang"));
    assertEquals(2024, result.getIntExtra("year", 0));
    assertEquals(2, result.getIntExtra("month", 0));
    assertEquals(11, result.getIntExtra("day", 0));
  }

  @Test
  public void calendarDialogOpensWithOnlyAMaximumDate() {
    Activity dialog = open(ActivityDialogCalendar.class, new Intent()
        .putExtra("max_date", new GregorianCalendar(2024, Calendar.MARCH, 11)));
    dialog.findViewById(R.id.btnOk).performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
  }

  @Test
  public void yearMonthDialogKeepsMonthsBeforeTheMinimumOut() {
    // Calendar.JUNE is 5 because Calendar months start at 0, yet the result is 6. So key_month is
    // 1-based while the min and max dates use Calendar's months.
    Activity dialog = open(ActivityDialogCalendarYearMonth.class, new Intent()
        .putExtra("key_min_date", new GregorianCalendar(2020, Calendar.JUNE, 1))
        .putExtra("key_max_date", new GregorianCalendar(2020, Calendar.NOVEMBER, 30))
        .putExtra("key_year", 2020).putExtra("key_month", 3));
    dialog.findViewById(R.id.btnOk).performClick();
    assertEquals(6, shadowOf(dialog).getResultIntent().getIntExtra("key_month", -1)); // June, not March
  }

  @Test
  public void yearMonthDialogReturnsTheMonthItWasGiven() {
    // With no min or max dates, the given year and month pass through unchanged.
    Activity dialog = open(ActivityDialogCalendarYearMonth.class, new Intent()
        .putExtra("key_year", 2020).putExtra("key_month", 5));
    dialog.findViewById(R.id.btnOk).performClick();
    Intent result = shadowOf(dialog).getResultIntent();
    assertEquals(2020, result.getIntExtra("key_year", 0));
    assertEquals(5, result.getIntExtra("key_month", -1)); // May, 1..12 both ways
  }
}
