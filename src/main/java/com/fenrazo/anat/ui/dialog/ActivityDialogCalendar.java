/*
 * Shows a calendar picker that is set up entirely from intent extras and reports the chosen date
 * through setResult. onCreate applies the date range, the initial date, the button labels, the
 * picker texts and the locale to the InputCalendar in that order. onClick turns the pressed button
 * into a result: the "action" extra is 0 for confirm, with language, year, month and day, and 1
 * for clear, with no date. Cancel sets no result, so the caller gets the default RESULT_CANCELED
 * with no data.
 */
package com.fenrazo.anat.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenrazo.anat.common.Language;
import com.fenrazo.anat.common.base.activity.BaseActivity;
import com.fenrazo.anat.ui.widget.calendar.InputCalendar;
import com.fenrazo.practitioner.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Dialog with calendar
 */
public class ActivityDialogCalendar extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate; onClick reads the selected date and locale from it.
     */
    public InputCalendar calendarView;

    /**
     * Left empty because onCreate wires the three buttons itself.
     */
    @Override
    public void setOnClickListeners() {

    }

    @Override
    public void observeUi() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.dialog_calendar);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen's inset area, so the
        // dialog's backdrop can cover the whole display.
        super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        calendarView = findViewById(R.id.input_calendar);

        Intent intent = getIntent();
        // The full range needs both extras; a "min_date" given without "max_date" is ignored,
        // because the else branch checks only "max_date".
        if (intent.hasExtra("min_date") && intent.hasExtra("max_date")) {
            // The casts assume the extras were put as Calendar; any other serializable type throws
            // ClassCastException here.
            Calendar minDate = (Calendar) intent.getSerializableExtra("min_date");
            Calendar maxDate = (Calendar) intent.getSerializableExtra("max_date");
            String lang = intent.getStringExtra("lang");
            calendarView.setDateRange(lang, minDate, maxDate);
        } else if (intent.hasExtra("max_date")) {
            Calendar maxDate = (Calendar) intent.getSerializableExtra("max_date");
            // "lang" may be absent here; the Gregorian calendar is then used.
            String lang = intent.getStringExtra("lang");
            // Without an explicit minimum, use the minimum date of the calendar matching the language
            // (the adapter's lower bound, which it keeps in selectedDate)
            calendarView.setDateRange(lang,
                    (Language.AR.getValue().equals(lang) ? calendarView.hijriAdapter : calendarView.gregorianAdapter).selectedDate,
                    maxDate);
        }
        // All three parts are required; with only year and month, the calendar keeps its own
        // initial date.
        if (intent.hasExtra("year") && intent.hasExtra("month") && intent.hasExtra("day")) {
            String lang = intent.getStringExtra("lang");
            int year = intent.getIntExtra("year", 0);
            int month = intent.getIntExtra("month", 0);
            int day = intent.getIntExtra("day", 0);
            calendarView.setCurrentDate(lang, year, month, day);
        }
        TextView btnOk = findViewById(R.id.btnOk);
        TextView btnCancel = findViewById(R.id.btnCancel);
        TextView btnClear = findViewById(R.id.btn_clear);

        // Each label replaces the layout text only when its extra is present.
        if (intent.hasExtra("confirm_text")) btnOk.setText(intent.getStringExtra("confirm_text"));
        if (intent.hasExtra("cancel_text")) btnCancel.setText(intent.getStringExtra("cancel_text"));
        if (intent.hasExtra("clear_text")) btnClear.setText(intent.getStringExtra("clear_text"));

        // One listener, this activity, serves all three buttons; onClick tells them apart by view
        // id.
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnClear.setOnClickListener(this);

        if (intent.hasExtra("show_hijri_calendar_text")) {
            calendarView.setShowHijriCalendarText(intent.getStringExtra("show_hijri_calendar_text"));
        }
        if (intent.hasExtra("show_gregorian_calendar_text")) {
            calendarView.setShowGregorianCalendarText(intent.getStringExtra("show_gregorian_calendar_text"));
        }
        if (intent.hasExtra("year_picker_set_text")) {
            calendarView.setYearPickerSetText(intent.getStringExtra("year_picker_set_text"));
        }
        if (intent.hasExtra("year_picker_cancel_text")) {
            calendarView.setYearPickerCancelText(intent.getStringExtra("year_picker_cancel_text"));
        }

        // The cast expects a Locale; the locale chosen here is later read back through getLocale
        // when the result is built.
        if (intent.hasExtra("calendar_locale")) {
            Locale calendarLocale = (Locale) intent.getSerializableExtra("calendar_locale");
            calendarView.setCalendarLocale(calendarLocale);
        }
    }

    @Override
    public void onClick(View view) {
        // Cancel matches neither case and falls through to finish with no result set.
        switch (view.getId()) {
            case R.id.btn_clear:
            {
                Intent callback = new Intent();
                // Clear sends action 1 with no date extras, so the caller cannot read a date from
                // it.
                callback.putExtra("action", 1);
                setResult(RESULT_OK, callback);
                break;
            }
            case R.id.btnOk:
            {
                Intent callback = new Intent();
                callback.putExtra("action", 0);
                // "lang" is the language code of the calendar's current locale, sent alongside the
                // three date numbers.
                callback.putExtra("lang", calendarView.getLocale().getLanguage());
                callback.putExtra("year", calendarView.getYear());
                callback.putExtra("month", calendarView.getMonth());
                callback.putExtra("day", calendarView.getDay());
                setResult(RESULT_OK, callback);
                break;
            }
        }
        // Every click, including cancel, closes the dialog.
        finish();

    }
}
