/*
 * Accepts an edit only when the resulting text, read as an Int, lies within min..max inclusive.
 */
package app.core

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils

class IntRangeFilter(private val min: Int, private val max: Int): InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dStart: Int,
        dEnd: Int
    ): CharSequence? {
        return try {
            val left = dest.toString().substring(0, dStart)
            val right = dest.toString().substring(dEnd, dest.toString().length)
            val input = left + right
            val updatedStringValue = input.substring(0, dStart) + source.toString() + input.substring(dStart, input.length)
            // Text with any non-digit, such as "-5", counts as 0. Digit strings beyond the Int
            // range throw and are rejected. For example, with range 1..100, typing "5" after "10"
            // gives 105 and is refused.
            val interValue = if (TextUtils.isDigitsOnly(updatedStringValue)) updatedStringValue.toInt() else 0
            if (min <= interValue && max >= interValue) {
                // Returning "" drops only the inserted text, so a deletion, whose source is
                // already empty, still goes through.
                null
            } else {
                ""
            }
        } catch (e: NumberFormatException) {
            ""
        }
    }
}
