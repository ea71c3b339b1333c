/*
 * An activity shown as a dialog that lets the user pick a year and a month within a range, then
 * returns the choice as an activity result. onCreate reads optional min and max dates from the
 * intent, defaulting to fifty years either side of now. It fills both NumberPickers and seeds them
 * from key_year and key_month or from the current date. It then calls updateMonthPicker so the
 * month range follows the chosen year. onClick finishes the activity for every button, and only OK
 * and clear set a result.
 */
package com.fenrazo.anat.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import app.core.setFullScreen
import com.fenrazo.anat.common.base.activity.BaseActivity
import com.fenrazo.practitioner.R
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Suppress("unused")
class ActivityDialogCalendarYearMonth : BaseActivity(), View.OnClickListener {
    lateinit var yearPicker: NumberPicker
    lateinit var monthPicker: NumberPicker
    lateinit var minDate: Calendar
    lateinit var maxDate: Calendar
    private val monthFormat = SimpleDateFormat(
        "MMMM",
        Locale.ENGLISH
    )
    private val yearFormat = SimpleDateFormat("yyyy", Locale.ENGLISH)

    init {
        monthFormat.setDateFormatSymbols(DateFormatSymbols(Locale.ENGLISH))
        yearFormat.setDateFormatSymbols(DateFormatSymbols(Locale.ENGLISH))
    }

    /**
     * Builds twelve English month names that start at startMonth and wrap past December. For
     * example, startMonth 3 gives April through March.
     */
    fun getMonthNames(startMonth: Int): Array<String> {
        val months = ArrayList<String>()
        val cal = Calendar.getInstance()
        // Pinning the day to 1 stops a lenient Calendar from rolling into the next month when the
        // month is set on a late day, as with the 31st.
        cal[Calendar.DAY_OF_MONTH] = 1
        for (i in 0..11) {
            val tempCount = i + startMonth
            cal[Calendar.MONTH] = if (tempCount >= 12) tempCount - 12 else tempCount
            months.add(monthFormat.format(cal.time))
        }

        return months.toTypedArray()
    }

    /**
     * Narrows the months to what the bounds allow for the given year. At the max year, the months
     * end at maxDate's month. If that year is also the min year, they also start at minDate's
     * month. At the min year, the months run from minDate's month to December. Any other year gets
     * all twelve.
     */
    fun updateMonthPicker(year: Int) {
        when {
            year >= maxDate[Calendar.YEAR] -> {
                monthPicker.minValue = if (year <= minDate[Calendar.YEAR]) minDate[Calendar.MONTH] else 0
                monthPicker.maxValue = maxDate[Calendar.MONTH]
            }
            year <= minDate[Calendar.YEAR] -> {
                monthPicker.maxValue = 11
                monthPicker.minValue = minDate[Calendar.MONTH]
            }
            else -> {
                if (monthPicker.maxValue != 11) monthPicker.maxValue = 11
                if (monthPicker.minValue != 0) monthPicker.minValue = 0
            }
        }
        // NumberPicker shows displayedValues[value - minValue], so the names must start at
        // minValue. With minValue 3, value 3 maps to index 0, which is April.
        monthPicker.displayedValues = getMonthNames(monthPicker.minValue)
    }

    companion object {
        const val DEFAULT_ACTION = 0
    }

    override fun setOnClickListeners() {}

    override fun observeUi() {}

    override fun onClick(clicked: View) {
        when (clicked.id) {
            R.id.btnOk -> {
                val intentOk = Intent()
                intentOk.putExtra("action", DEFAULT_ACTION)
                intentOk.putExtra("key_year", yearPicker.value)
                // The picker's months are zero-based, so 1 is added to give callers 1..12.
                intentOk.putExtra("key_month", monthPicker.value + 1)
                setResult(RESULT_OK, intentOk)
            }
            R.id.btn_clear -> {
                val intentClear = Intent()
                // Action 1 signals a clear and carries no year or month extras.
                intentClear.putExtra("action", 1)
                setResult(RESULT_OK, intentClear)
            }
            R.id.btnCancel -> {
            }
        }
        // Cancel reaches this line with no result set.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setFullScreen(true)
        super.onCreate(savedInstanceState)
        super.setContentView(R.layout.dialog_year_month_calendar)

        yearPicker = findViewById<NumberPicker>(R.id.picker_year)!!
        monthPicker = findViewById<NumberPicker>(R.id.picker_month)!!

        val curCalendar = Calendar.getInstance()
        val cyear = curCalendar[Calendar.YEAR]
        val cmonth = curCalendar[Calendar.MONTH]

        monthPicker.minValue = 0
        monthPicker.maxValue = 11
        monthPicker.displayedValues = getMonthNames(0)
        if (intent.hasExtra("key_max_date")) {
            maxDate = intent.getSerializableExtra("key_max_date") as Calendar
            yearPicker.maxValue = maxDate[Calendar.YEAR]
        } else {
            maxDate = Calendar.getInstance()
            // Only the year moves here, so the default last year is capped at the current month by
            // updateMonthPicker.
            maxDate[Calendar.YEAR] = maxDate[Calendar.YEAR] + 50
            yearPicker.maxValue = maxDate[Calendar.YEAR]
        }
        if (intent.hasExtra("key_min_date")) {
            minDate = intent.getSerializableExtra("key_min_date") as Calendar
            yearPicker.minValue = minDate[Calendar.YEAR]
        } else {
            minDate = Calendar.getInstance()
            minDate[Calendar.YEAR] = minDate[Calendar.YEAR] - 50
            yearPicker.minValue = minDate[Calendar.YEAR]
        }
        val startYear = minDate[Calendar.YEAR]
        val endYear = maxDate[Calendar.YEAR]
        // There is one label per year from startYear to endYear inclusive, which matches
        // yearPicker's min..max range entry for entry.
        val displayedYears = ArrayList<String?>()
        val cal = Calendar.getInstance()
        for (i in startYear..endYear) {
            cal[Calendar.YEAR] = i
            displayedYears.add(yearFormat.format(cal.time))
        }
        yearPicker.displayedValues = displayedYears.toTypedArray()
        if (intent.hasExtra("key_year")) {
            val year = intent.getIntExtra("key_year", cyear)
            yearPicker.value = year
        } else {
            yearPicker.value = cyear
        }
        if (intent.hasExtra("key_month")) {
            // 1..12, as the result gives it back.
            monthPicker.value = intent.getIntExtra("key_month", 1) - 1
        } else {
            monthPicker.value = cmonth
        }
        // This applies the month bounds for the seeded year. NumberPicker clamps a seeded month
        // that falls outside the new min or max.
        updateMonthPicker(yearPicker.value)
        // The allowed months are recomputed on every year change, so the month range always
        // follows the selected year.
        yearPicker.setOnValueChangedListener { _: NumberPicker?, _: Int, updatedYear: Int ->
            updateMonthPicker(updatedYear)
        }
        val btnOk = findViewById<TextView>(R.id.btnOk)!!
        val btnCancel = findViewById<TextView>(R.id.btnCancel)!!
        val btnClear = findViewById<TextView>(R.id.btn_clear)!!
        btnOk.setOnClickListener(this)
        btnCancel.setOnClickListener(this)
        btnClear.setOnClickListener(this)
    }
}
