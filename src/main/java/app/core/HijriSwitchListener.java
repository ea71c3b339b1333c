/*
 * Click listener that switches the given InputCalendar to its Hijri mode each time the view it is
 * attached to is clicked.
 */
package app.core;

import android.view.View;

import com.fenrazo.anat.ui.widget.calendar.InputCalendar;

/** The calendar's switch button: shows the Hijri calendar. */
public final class HijriSwitchListener implements View.OnClickListener {

  public final InputCalendar calendar;

  public HijriSwitchListener(InputCalendar calendar) {
    this.calendar = calendar;
  }

  @Override
  public void onClick(View view) {
    calendar.useHijriCalendar();
  }
}
