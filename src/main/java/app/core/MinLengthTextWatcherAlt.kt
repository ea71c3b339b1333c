/*
 * Calls back with the field's text, untrimmed, after each change where the text without
 * surrounding whitespace is at least minLength characters long.
 */
package app.core

import android.text.Editable
import android.text.TextWatcher

class MinLengthTextWatcherAlt(
    private val minLength: Int,
    private val callback : (s : String) -> Unit
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // With minLength 0 the callback runs on every edit, even for empty text.
        if (editable != null && editable.toString().trim().length >= minLength)
            callback(editable.toString())
    }

}
