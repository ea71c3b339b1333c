package app.core;

import com.fenrazo.anat.ui.widget.calendar.InputCalendar;

/**
 * What a CalendarAdapter shows: the InputCalendar whose date (its calendar field) is the selected
 * day.
 */
public final class CalendarConfig {

  public final InputCalendar model;

  public CalendarConfig(InputCalendar model) {
    this.model = model;
  }
}
