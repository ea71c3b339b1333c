/*
 * Item decoration for a calendar grid that walks the owner's selected ranges while drawing, but
 * only when the RecyclerView uses a CalendarGridAdapter with a GridLayoutManager.
 */
package app.core;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Objects;

public class CalendarItemDecoration extends RecyclerView.ItemDecoration {

  public final Calendar startCalendar = CalendarUtils.getCalendar();
  public final Calendar endCalendar = CalendarUtils.getCalendar();

  public final RecyclerOwner owner;

  public CalendarItemDecoration(RecyclerOwner owner) {
    this.owner = owner;
  }

  @Override public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    // Any other adapter or layout manager leaves the canvas untouched.
    if (parent.getAdapter() instanceof CalendarGridAdapter
        && parent.getLayoutManager() instanceof GridLayoutManager) {
      final CalendarGridAdapter adapter = (CalendarGridAdapter) parent.getAdapter();
      final GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();

      // Each range must be non-null; a null one throws NullPointerException from inside onDraw.
      for (Pair3 range : owner.selection.getRanges()) {
        Objects.requireNonNull(range);
      }
    }
  }
}
