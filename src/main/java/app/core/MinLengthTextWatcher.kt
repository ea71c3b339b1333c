/*
 * Passes the full, untrimmed text to the callback after each edit once its trimmed length reaches
 * minLength; shorter text is ignored.
 */
package app.core

import android.text.Editable
import android.text.TextWatcher

class MinLengthTextWatcher(
    private val minLength: Int,
    private val callback : (s : String) -> Unit
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // With minLength 3, " ab " trims to length 2 and is skipped.
        if (editable != null && editable.toString().trim().length >= minLength)
            callback(editable.toString())
    }

}
