/*
 * Checks that IntRangeFilter on an EditText refuses an edit whose resulting number would leave 0
 * to 9999, keeping the earlier text.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The drug form's duration field takes whole numbers from 0 to 9999 only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RangeFilterTest {
  @Test
  public void durationFieldRefusesKeysThatLeaveTheRange() {
    EditText duration = new EditText(RuntimeEnvironment.getApplication());
    duration.setFilters(new InputFilter[] {new IntRangeFilter(0, 9999)});
    duration.append("999");
    // "9999" is still in range, so this key is kept.
    duration.append("9");
    assertEquals("9999", duration.getText().toString());
    // "99999" would exceed 9999, so the append is refused and the text stays "9999".
    duration.append("9");
    assertEquals("9999", duration.getText().toString());
  }
}
