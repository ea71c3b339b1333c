package app.core;

import android.view.View;

import java.util.Calendar;

/** A tap on an enabled day makes it the InputCalendar's date and redraws the grid. */
public final class DayClickListener implements View.OnClickListener {

  public final CalendarAdapter adapter;

  public final Calendar day;

  public DayClickListener(CalendarAdapter adapter, Calendar day) {
    this.adapter = adapter;
    this.day = day;
  }

  @Override
  public void onClick(View view) {
    adapter.dayFormatter.model.calendar = day;
    adapter.notifyDataSetChanged();
  }
}
