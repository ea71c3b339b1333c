package app.core;

import android.view.View;

import com.fenrazo.anat.ui.widget.calendar.InputCalendar;

/** The year picker's cancel button: closes the picker without changing the page. */
public final class CancelYearPickerListener implements View.OnClickListener {

  public final InputCalendar calendar;

  public CancelYearPickerListener(InputCalendar calendar) {
    this.calendar = calendar;
  }

  @Override
  public void onClick(View view) {
    calendar.yearPickerDialog.cancel();
  }
}
