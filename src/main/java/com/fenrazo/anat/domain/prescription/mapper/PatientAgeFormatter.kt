/*
 * Turns a date of birth into a display string of the form "<age> - <date>", where the age is
 * worded from string resources using only its largest nonzero unit. The String overload parses the
 * input with DateUtils2.parseCalendar and hands the Calendar to the second overload. That overload
 * runs calculateAge, passes each part through its provide*Value helper, and joins the first
 * non-null wording with the reformatted birth date. The age is measured against the device clock
 * at the moment of the call.
 */
package com.fenrazo.anat.domain.prescription.mapper

import android.content.Context
import app.core.DateUtils2
import com.fenrazo.practitioner.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PatientAgeFormatter(private val context: Context) {
    fun getFormattedAge(
        dateOfBirth: String?,
        pattern: String = "yyyy-MM-dd",
        displayPattern: String = "dd/MM/yyyy"
    ):String {
        val birthDate = DateUtils2.parseCalendar(pattern, dateOfBirth)
        return getFormattedAge(birthDate, displayPattern)

    }

    fun getFormattedAge(
        dateOfBirth: Calendar, pattern: String = "dd/MM/yyyy"
    ):String {
        // Index 0 holds years, 1 holds months and 2 holds days.
        val ageArray : IntArray = calculateAge(dateOfBirth)

        val ageYears: String? = provideYearValue(ageArray[0])
        val ageMonths: String? = provideMonthValue(ageArray[1])
        val ageDays: String? = provideDayValue(ageArray[2])

        // The elvis chain keeps only the largest unit: 0 years, 3 months and 5 days gives the
        // three-to-ten months wording. If all three parts are zero, the age is empty and the
        // result starts with " - ".
        val resultAge: String = ageYears ?: ageMonths ?: ageDays ?: ""

        // Locale.ENGLISH keeps the digits and any month names in the output the same whatever the
        // device language.
        val dateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
        val formattedDateOfBirth = dateFormat.format(dateOfBirth.time)

        return String.format("%s - %s", resultAge, formattedDateOfBirth)
    }

    /*
        Returns the elapsed years, months and days since birthDay.
     */
    fun calculateAge(birthDay: Calendar): IntArray {
        // Worked example: today 2024-03-10 and birth 2020-05-15 give age 4 and ageMonth -2, then
        // age 3 and ageMonth 12-5+3=10, then 9 because day 10 < 15. The days are 10+(31-15)=26, so
        // the result is [3, 9, 26].
        val today = Calendar.getInstance()
        var curYear = today.get(Calendar.YEAR)
        val dobYear = birthDay.get(Calendar.YEAR)
        var age = curYear - dobYear
        val curMonth = today.get(Calendar.MONTH) + 1
        val dobMonth = birthDay.get(Calendar.MONTH) + 1
        var ageMonth = curMonth - dobMonth
        var ageDay = 0
        if (ageMonth < 0) {
            age--
            ageMonth = 12 - dobMonth + curMonth
            if (today.get(Calendar.DAY_OF_MONTH) < birthDay.get(Calendar.DAY_OF_MONTH)) {
                ageMonth--
            }
        } else if (ageMonth == 0 && today.get(Calendar.DAY_OF_MONTH) < birthDay
                .get(Calendar.DAY_OF_MONTH)
        ) {
            // Same month, but the birthday's day is not reached yet, so the year is not complete
            // and 11 whole months have passed.
            age--
            ageMonth = 11
        } else if (ageMonth > 0 && today.get(Calendar.DAY_OF_MONTH) < birthDay
                .get(Calendar.DAY_OF_MONTH)
        ) {
            ageMonth--
        }

        if (today.get(Calendar.DAY_OF_MONTH) > birthDay.get(Calendar.DAY_OF_MONTH)) {
            ageDay = today.get(Calendar.DAY_OF_MONTH) - birthDay.get(Calendar.DAY_OF_MONTH)
        } else if (today.get(Calendar.DAY_OF_MONTH) < birthDay.get(Calendar.DAY_OF_MONTH)) {
            // Borrows days using the length of the birth month (birthDay's actual maximum), not
            // the length of the month before today.
            ageDay = today.get(Calendar.DAY_OF_MONTH) + (birthDay.getActualMaximum(Calendar.DAY_OF_MONTH) - birthDay.get(Calendar.DAY_OF_MONTH))
        } else if (ageMonth == 12) {
            age++
            ageMonth = 0
            ageDay = 0
        }
        return intArrayOf(age, ageMonth, ageDay)
    }

    /**
     * Zero maps to null so the elvis chain in getFormattedAge falls through to the next unit. 1
     * and 2 have their own resources, 3 to 10 and 11 or more each put the number before a separate
     * resource, and a negative value lands in the else branch.
     */
    private fun provideYearValue(ageYear: Int): String? {
        var items: String? = null
        when {
            ageYear == 0 -> items = null
            ageYear == 1 -> items = context.getString(R.string.dob_one_year)
            ageYear == 2 -> items = context.getString(R.string.dob_two_years)
            3 <= ageYear && 10 >= ageYear -> items =
                String.format(Locale.ENGLISH, "%d %s", ageYear, context.getString(R.string.dob_tree_to_ten_years))
            else -> items =
                String.format(Locale.ENGLISH, "%d %s", ageYear, context.getString(R.string.dob_eleven_plus_years))
        }
        return items
    }

    private fun provideMonthValue(ageMonth: Int): String? {
        var items: String? = null
        when {
            ageMonth == 0 -> items = null
            ageMonth == 1 -> items = context.getString(R.string.dob_one_month)
            ageMonth == 2 -> items = context.getString(R.string.dob_two_months)
            3 <= ageMonth && 10 >= ageMonth -> items =
                String.format(Locale.ENGLISH, "%d %s", ageMonth, context.getString(R.string.dob_tree_to_ten_months))
            else -> items =
                String.format(Locale.ENGLISH, "%d %s", ageMonth, context.getString(R.string.dob_eleven_plus_months))
        }
        return items
    }

    private fun provideDayValue(ageDay: Int): String? {
        var items: String? = null
        when {
            ageDay == 0 -> items = null
            ageDay == 1 -> items = context.getString(R.string.dob_one_day)
            ageDay == 2 -> items = context.getString(R.string.dob_two_days)
            3 <= ageDay && 10 >= ageDay -> items =
                String.format(Locale.ENGLISH, "%d %s", ageDay, context.getString(R.string.dob_tree_to_ten_days))
            else -> items =
                String.format(Locale.ENGLISH, "%d %s", ageDay, context.getString(R.string.dob_eleven_plus_days))
        }
        return items
    }
}
