/*
 * Month-grid date input that shows either GregorianAdapter or PersianDatePickerCalendar (the
 * "hijri" mode) in a seven-column RecyclerView, with a month-and-year header, previous/next
 * buttons and a bottom-sheet year picker. The active adapter is whatever is set on daysRecycler,
 * and every method reads the bounds (selectedDate, endDate) and the shown range (minDate, maxDate)
 * from it. The field calendar holds the current date and is converted to the other calendar type
 * on each switch. Each switch method sets the adapter, rewires the switch button, initialises the
 * dates and then refreshes the year-picker range and the header, in that order.
 */
package com.fenrazo.anat.ui.widget.calendar;

import app.core.CalendarAdapter;
import app.core.CalendarConfig;
import app.core.CalendarListener;
import app.core.CancelYearPickerListener;
import app.core.GregorianAdapter;
import app.core.GregorianSwitchListener;
import app.core.HijriSwitchListener;
import app.core.PersianDate;
import app.core.PersianDatePickerCalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.anat.common.Language;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenrazo.practitioner.R;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Objects;

public final class InputCalendar extends LinearLayout {
    public final RecyclerView daysRecycler;
    public final TextView monthText;
    public final TextView switchModeButton;
    public View nextButton;
    public View previousButton;
    /**
     * Current date; when the mode switches, it is replaced by a converted copy of the same instant
     * in the other calendar type.
     */
    public Calendar calendar;
    /**
     * When set, this locale is used for the header in the non-AR case instead of the configuration
     * locale.
     */
    public Locale calendarLocale;
    public GregorianAdapter gregorianAdapter;
    public PersianDatePickerCalendar hijriAdapter;
    /**
     * A null text falls back to the string resources in setupHijriSwitch and setupGregorianSwitch.
     */
    public String showHijriCalendarText;
    public String showGregorianCalendarText;
    public BottomSheetDialog yearPickerDialog;

    public InputCalendar(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        View.inflate(context, R.layout.layout_content_calendar, this);
        this.setGravity(17);
        Calendar now = Calendar.getInstance();
        this.calendar = now;
        // Clears the time fields so that only the date part is kept.
        now.clear(Calendar.HOUR);
        now.clear(Calendar.MINUTE);
        now.clear(Calendar.SECOND);
        now.clear(Calendar.MILLISECOND);
        // Both adapters share one config and one listener, each built around this view.
        CalendarConfig config = new CalendarConfig(this);
        CalendarListener calendarListener = new CalendarListener(this);
        this.gregorianAdapter = new GregorianAdapter(this.getContext(), config, calendarListener);
        this.hijriAdapter = new PersianDatePickerCalendar(this.getContext(), config, calendarListener);
        OnClickListener monthCalendarClickLister = new OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                // The buttons are assigned further down, but they are only read when a click
                // arrives, by which time both are set.
                if (clickedView.equals(nextButton)) {
                    // Passes a step of +1 or -1 to the active adapter, then refreshes the header
                    // so its text and arrows match the new range.
                    getActiveAdapter().onDatesChanged(1);
                    updateHeader();
                }

                if (clickedView.equals(previousButton)) {
                    getActiveAdapter().onDatesChanged(-1);
                    updateHeader();
                }

            }
        };
        this.monthText = (TextView) this.findViewById(R.id.output_month);
        // Later in the constructor, showYearPicker replaces this listener on monthText, so tapping
        // the month text opens the year picker.
        this.monthText.setOnClickListener(monthCalendarClickLister);
        this.nextButton = this.findViewById(R.id.btn_next);
        this.nextButton.setOnClickListener(monthCalendarClickLister);
        this.previousButton = this.findViewById(R.id.btn_previous);
        this.previousButton.setOnClickListener(monthCalendarClickLister);
        this.switchModeButton = (TextView) this.findViewById(R.id.btn_switch_mode);
        this.daysRecycler = (RecyclerView) this.findViewById(R.id.output_values);
        // Seven columns, one per weekday.
        this.daysRecycler.setLayoutManager(new GridLayoutManager(this.getContext(), 7));
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and then used as the dialog's content.
        View yearPicker = inflater.inflate(R.layout.layout_year_picker, null);
        yearPicker.findViewById(R.id.btnCancel).setOnClickListener(new CancelYearPickerListener(this));
        yearPicker.findViewById(R.id.btnOk).setOnClickListener(this::onYearPickerOk);
        this.yearPickerDialog = new BottomSheetDialog(context);
        this.yearPickerDialog.setContentView(yearPicker);
        Window dialogWindow = this.yearPickerDialog.getWindow();
        Objects.requireNonNull(dialogWindow);
        // Makes the sheet container transparent so that the year picker layout's own background is
        // what shows.
        dialogWindow.findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        this.monthText.setOnClickListener(this::showYearPicker);
        // Must run last, because it reads the adapter from daysRecycler and configures the
        // NumberPicker inside yearPickerDialog, so both must already exist.
        this.useGregorianCalendar();
    }

    /**
     * Throws NullPointerException if no adapter has been set on daysRecycler yet.
     */
    private CalendarAdapter getActiveAdapter() {
        RecyclerView.Adapter adapter = this.daysRecycler.getAdapter();
        Objects.requireNonNull(adapter);
        return (CalendarAdapter) adapter;
    }

    public void onYearPickerOk(View view) {
        this.yearPickerDialog.cancel();
        Calendar picked;
        // The new date uses the same calendar type as the active adapter, so the year from the
        // picker is read in that system.
        if (this.getActiveAdapter() instanceof PersianDatePickerCalendar) {
            picked = new PersianDate();
        } else {
            picked = Calendar.getInstance();
        }

        // Example: picker value 2020 with minDate on 15 March gives 15 March 2020, keeping the
        // shown month and day and changing only the year.
        picked.set(((NumberPicker) this.yearPickerDialog.findViewById(R.id.input)).getValue(), this.getActiveAdapter().minDate.get(Calendar.MONTH), this.getActiveAdapter().minDate.get(Calendar.DAY_OF_MONTH));
        // Keep the picked date within the adapter's allowed range.
        Calendar todayDate = this.getActiveAdapter().endDate;
        Calendar selectedDate = this.getActiveAdapter().selectedDate;
        // selectedDate is the lower bound and endDate the upper bound, as in updateYearPicker. A
        // picked date beyond either is replaced by that bound.
        if (todayDate != null && picked.getTime().after(todayDate.getTime())) {
            picked = todayDate;
        } else if (selectedDate != null && picked.getTime().before(selectedDate.getTime())) {
            picked = selectedDate;
        }

        // The adapter rebuilds its grid around the (possibly clamped) date, and the header is
        // refreshed to match.
        this.getActiveAdapter().initDates(picked);
        this.updateHeader();
    }

    public void showYearPicker(View view) {
        // The dialog is shown first, and the picker is then positioned on the year of the first
        // shown date, minDate.
        this.yearPickerDialog.show();
        ((NumberPicker) this.yearPickerDialog.findViewById(R.id.input)).setValue(this.getActiveAdapter().minDate.get(Calendar.YEAR));
    }

    /**
     * Used as the NumberPicker formatter, so the years use the active adapter's number format.
     */
    public String formatYear(int year) {
        String formatted = this.getActiveAdapter().numberFormat.format(year);
        return formatted;
    }

    /**
     * An AR language value builds a PersianDate and switches to that mode; any other value sets a
     * Gregorian date with Calendar's zero-based month.
     */
    public void setCurrentDate(String lang, int year, int month, int day) {
        if (Language.AR.getValue().equals(lang)) {
            this.calendar = new PersianDate(year, month, day);
            this.useHijriCalendar();
        } else {
            Calendar current = Calendar.getInstance();
            this.calendar = current;
            this.calendar.set(year, month, day);
            this.useGregorianCalendar();
        }

        // The switch methods already initialise dates, so this second call sets the grid from the
        // date just passed in.
        this.getActiveAdapter().initDates(this.calendar);
        this.updateHeader();
    }

    public final void useGregorianCalendar() {
        Calendar converted = new GregorianCalendar();
        converted.setTime(this.calendar.getTime());
        this.calendar = converted;
        // The adapter must be set first, because the calls that follow read the active adapter.
        this.daysRecycler.setAdapter(this.gregorianAdapter);
        this.setupHijriSwitch();
        this.gregorianAdapter.initDates(this.calendar);
        this.updateYearPicker();
        this.updateHeader();
    }

    public final void useHijriCalendar() {
        Calendar converted = new PersianDate();
        converted.setTime(this.calendar.getTime());
        this.calendar = converted;
        this.daysRecycler.setAdapter(this.hijriAdapter);
        this.setupGregorianSwitch();
        this.hijriAdapter.initDates(this.calendar);
        this.updateYearPicker();
        this.updateHeader();
    }

    public int getDay() {
        return this.calendar.get(Calendar.DAY_OF_MONTH);
    }

    public Locale getLocale() {
        return this.getActiveAdapter().getLocale();
    }

    public int getMonth() {
        return this.calendar.get(Calendar.MONTH);
    }

    public int getYear() {
        return this.calendar.get(Calendar.YEAR);
    }

    /**
     * Both adapters get the same instants: the matching adapter keeps the caller's objects, and
     * the other gets new converted copies. startDate and endDate must be non-null, since getTime
     * is called on them.
     */
    public void setDateRange(String language, Calendar startDate, Calendar endDate) {
        if (Language.AR.getValue().equals(language)) {
            this.hijriAdapter.selectedDate = startDate;
            this.hijriAdapter.endDate = endDate;
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(startDate.getTime());
            Calendar todayCalendar = new GregorianCalendar();
            todayCalendar.setTime(endDate.getTime());
            this.gregorianAdapter.selectedDate = calendar;
            this.gregorianAdapter.endDate = todayCalendar;
        } else {
            this.gregorianAdapter.selectedDate = startDate;
            this.gregorianAdapter.endDate = endDate;
            Calendar calendar = new PersianDate();
            calendar.setTime(startDate.getTime());
            Calendar todayCalendar = new PersianDate();
            todayCalendar.setTime(endDate.getTime());
            this.hijriAdapter.selectedDate = calendar;
            this.hijriAdapter.endDate = todayCalendar;
        }

        this.updateYearPicker();
        this.updateHeader();
        // A step of 0 makes the active adapter refresh with the new bounds.
        this.getActiveAdapter().onDatesChanged(0);
    }

    public final void updateHeader() {
        Locale locale = this.getActiveAdapter().getLocale();
        String language = locale.getLanguage();
        // AR keeps the adapter's locale; any other language uses calendarLocale if set, or else
        // the configuration locale.
        if (!language.equals(Language.AR.getValue())) {
            locale = this.calendarLocale != null ? this.calendarLocale : this.getContext().getResources().getConfiguration().locale;
        }

        TextView header = this.monthText;
        // Produces text such as "March, 2024": the month name in the chosen locale and the year in
        // the adapter's number format.
        CharSequence title = String.format(locale, "%s, %s", this.getActiveAdapter().minDate.getDisplayName(Calendar.MONTH, Calendar.LONG, locale), this.getActiveAdapter().numberFormat.format(this.getActiveAdapter().minDate.get(Calendar.YEAR)));
        header.setText(title);
        // The previous button is visible only while the first shown date is after the lower bound,
        // and the next button only while the last shown date is before endDate.
        this.previousButton.setVisibility(this.getActiveAdapter().minDate.getTimeInMillis() > this.getActiveAdapter().selectedDate.getTimeInMillis() ? View.VISIBLE : View.INVISIBLE);
        this.nextButton.setVisibility(this.getActiveAdapter().maxDate.getTimeInMillis() < this.getActiveAdapter().endDate.getTimeInMillis() ? View.VISIBLE : View.INVISIBLE);
    }

    public final void setupHijriSwitch() {
        this.switchModeButton.setOnClickListener(new HijriSwitchListener(this));
        TextView button = this.switchModeButton;
        String text = this.showHijriCalendarText;
        if (text == null) {
            text = this.getContext().getString(R.string.show_hijri_calendar);
        }

        button.setText(text);
        this.switchModeButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_hijri_calendar, 0, 0, 0);
    }

    public final void setupGregorianSwitch() {
        this.switchModeButton.setOnClickListener(new GregorianSwitchListener(this));
        TextView button = this.switchModeButton;
        String text = this.showGregorianCalendarText;
        if (text == null) {
            text = this.getContext().getString(R.string.show_gregorian_calendar);
        }

        button.setText(text);
        this.switchModeButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gregorian_calendar, 0, 0, 0);
    }

    public final void updateYearPicker() {
        // The picker range runs from the lower-bound year to the endDate year of the active
        // adapter, so it changes on every switch and every range update.
        int minValue = this.getActiveAdapter().selectedDate.get(Calendar.YEAR);
        int maxValue = this.getActiveAdapter().endDate.get(Calendar.YEAR);
        NumberPicker numberPicker = (NumberPicker) this.yearPickerDialog.findViewById(R.id.input);
        numberPicker.setMinValue(minValue);
        numberPicker.setMaxValue(maxValue);
        numberPicker.setFormatter(this::formatYear);
    }

    public void setCalendarLocale(Locale locale) {
        this.calendarLocale = locale;
        this.updateHeader();
    }

    public void setShowGregorianCalendarText(String text) {
        this.showGregorianCalendarText = text;
        // The Gregorian label is shown only while the Persian adapter is active; otherwise it is
        // applied the next time setupGregorianSwitch runs.
        if (this.getActiveAdapter() instanceof PersianDatePickerCalendar) {
            this.setupGregorianSwitch();
        }

    }

    public void setShowHijriCalendarText(String text) {
        this.showHijriCalendarText = text;
        if (this.getActiveAdapter() instanceof GregorianAdapter) {
            this.setupHijriSwitch();
        }

    }

    public void setYearPickerCancelText(String text) {
        TextView cancelButton = (TextView) this.yearPickerDialog.findViewById(R.id.btnCancel);
        // findViewById on the dialog can return null, so the text is set only when the button is
        // found.
        if (cancelButton != null) {
            cancelButton.setText(text);
        }

    }

    public void setYearPickerSetText(String text) {
        TextView okButton = (TextView) this.yearPickerDialog.findViewById(R.id.btnOk);
        if (okButton != null) {
            okButton.setText(text);
        }

    }

}
