/*
 * Accepts an edit to a text field only when the resulting text matches the given pattern and, read
 * as a float, lies within minValue..maxValue inclusive.
 */
package app.core

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class DecimalRangeFilter(
    private val pattern: Pattern,
    private val minValue: Float,
    private val maxValue: Float
) : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        try {
            // The text after the edit is built by cutting dest's replaced span dstart..dend and
            // inserting source at dstart.
            val left = dest.toString().substring(0, dstart)
            val right = dest.toString().substring(
                dend,
                dest.toString().length
            )
            var input = left + right
            input = input.substring(0, dstart) +
                    source.toString() +
                    input.substring(
                        dstart,
                        input.length
                    )
            val matcher = pattern.matcher(input)
            // Blank text counts as 0, so an empty field passes only if 0 is in range and the
            // pattern accepts empty text.
            val inputValue = if (input.isBlank()) 0f else input.toFloat()
            if (inputValue >= minValue && inputValue <= maxValue && matcher.matches()) {
                return null
            }
        } catch (nfe: NumberFormatException) {
        }
        // Text that fails to parse, such as a lone "-", falls through to here and is rejected.
        return ""
    }
}
