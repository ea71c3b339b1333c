package app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.anat.ui.widget.calendar.InputCalendar;

/**
 * Told by a CalendarAdapter when its page (month) or bounds changed: redraws the InputCalendar's
 * day grid. Before the grid exists (while the adapters are built) there is nothing to redraw.
 */
public final class CalendarListener {

  public final InputCalendar calendar;

  public CalendarListener(InputCalendar calendar) {
    this.calendar = calendar;
  }

  public void onMonthChanged() {
    RecyclerView days = calendar.daysRecycler;
    if (days != null && days.getAdapter() != null) {
      days.getAdapter().notifyDataSetChanged();
    }
  }
}
