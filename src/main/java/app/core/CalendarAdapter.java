/*
 * Fills a seven-column RecyclerView grid. The first seven cells show short weekday names, and the
 * next forty-two each show one day, counted forward from firstDay. The constructor builds the
 * weekday labels and a locale number format, then calls initDates, which copies
 * dayFormatter.model.calendar into firstDay, minDate and maxDate and calls onDatesChanged. Binding
 * then shows each day as disabled, selected or normal from those fields, and only enabled days get
 * a click listener. Subclasses supply the locale, the calendar factory and the date-change hook.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.practitioner.R;

import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class CalendarAdapter extends RecyclerView.Adapter {

  public final List<String> dayLabels;

  public final Context context;

  public final CalendarConfig dayFormatter;

  public final CalendarListener dayLabelFormatter;

  public final NumberFormat numberFormat;

  public Calendar firstDay, minDate, maxDate, endDate;

  @Nullable
  public Calendar selectedDate;

  public CalendarAdapter(
      @NonNull Context context,
      @NonNull CalendarConfig dayFormatter,
      CalendarListener dayLabelFormatter
  ) {
    this.context = context;
    // getLocale and newCalendar are called here and just below, before any subclass constructor
    // body runs, so subclass versions must not rely on their own fields.
    this.numberFormat = DecimalFormat
        .getInstance(this.getLocale());
    this.numberFormat.setGroupingUsed(false);
    this.dayFormatter = dayFormatter;
    this.dayLabelFormatter = dayLabelFormatter;
    final Map<String, Integer> namesMap = newCalendar()
        .getDisplayNames(
            Calendar.DAY_OF_WEEK,
            Calendar.SHORT_FORMAT,
            getLocale()
        );
    // Header row labels: short weekday names, sorted by their map entries
    this.dayLabels = Observable.fromIterable(namesMap.entrySet())
        .sorted(DayEntryComparator.INSTANCE)
        .map(Map.Entry::getKey)
        .toList()
        .blockingGet();
    initDates(dayFormatter.model.calendar);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(
      @NonNull ViewGroup parent,
      int viewType
  ) {
    return new DayViewHolder(LayoutInflater
        .from(context)
        .inflate(
            R.layout.layout_content_calendar_day,
            parent,
            false
        ));
  }

  @Override
  public void onBindViewHolder(
      @NonNull RecyclerView.ViewHolder holder,
      int position
  ) {
    final DayViewHolder viewHolder = (DayViewHolder) holder;
    // First Row - Day of the week
    if (position < 7) {
      // Recycled holders may still carry a day's colour, background and click listener, so the
      // header branch resets each of them.
      viewHolder.dayText.setText(dayLabels.get(position));
      viewHolder.dayText.setTextColor(context.getColor(R.color.text_color_black));
      viewHolder.dayText.setTypeface(null, Typeface.NORMAL);
      viewHolder.dayText.setBackgroundResource(0);
      viewHolder.dayText.setOnClickListener(null);
      return;
    }

    // Other rows - Days
    final Calendar day = newCalendar();
    // Cell position p shows firstDay plus p minus 7 days: position 7 is firstDay itself, and
    // position 48, the last of 49 cells, is firstDay plus 41 days.
    day.setTimeInMillis(firstDay.getTimeInMillis());
    day.add(Calendar.DAY_OF_YEAR, position - 7);

    viewHolder.dayText.setText(numberFormat.format(day.get(Calendar.DAY_OF_MONTH)));

    // Check if enabled or not
    if (day.before(minDate) || day.after(maxDate)) {
      viewHolder.dayText.setTextColor(context.getColor(R.color.highlight_disabled));
      viewHolder.dayText.setOnClickListener(null);
    } else {
      // Set selected or not
      final boolean selected = dayFormatter.model.calendar.compareTo(day) == 0;

      // compareTo checks the full instant, so a day counts as selected only if it matches
      // dayFormatter's calendar to the millisecond, not merely on the date.
      viewHolder.dayText.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);

      viewHolder.dayText.setTextColor(context.getColor(selected
          ? android.R.color.white
          : R.color.text_color_black));

      viewHolder.dayText.setBackgroundResource(selected
          ? R.drawable.bg_gradient_dark_oval
          : 0);

      // Click listener
      viewHolder.dayText.setOnClickListener(new DayClickListener(this, day));
    }
  }

  @Override
  public int getItemCount() {
    // Seven header cells plus six weeks of seven days.
    return 49;
  }

  /**
   * All three fields start as separate copies of the given date, so later changes to them leave
   * the caller's Calendar untouched; onDatesChanged then runs with a zero offset.
   */
  public void initDates(@NonNull Calendar selectedDate) {
    this.firstDay = newCalendar();
    this.firstDay.setTime(selectedDate.getTime());
    this.minDate = newCalendar();
    this.minDate.setTime(selectedDate.getTime());
    this.maxDate = newCalendar();
    this.maxDate.setTime(selectedDate.getTime());
    onDatesChanged(0);
  }

  public abstract Locale getLocale();

  public abstract Calendar newCalendar();

  public abstract void onDatesChanged(int offsetInDays);

  public static class DayViewHolder extends RecyclerView.ViewHolder {

    public final TextView dayText;

    public DayViewHolder(@NonNull View itemView) {
      super(itemView);
      dayText = itemView.findViewById(R.id.output_day);
    }
  }
}
