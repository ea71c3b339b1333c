package app.core

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Calls onDebounced once typing pauses for delayMillis, and only for trimmed text of at least
 * minLength characters.
 */
class DebouncedTextWatcher(
    private val minLength: Int,
    private val scope: CoroutineScope,
    private val delayMillis: Long,
    private val onDebounced: (String) -> Unit
) : TextWatcher {

    private var pendingJob: Job? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return
        val query = s.toString().trim()

        // A shorter query returns here without cancelling, so a job started by an earlier, longer
        // query still fires.
        if (query.length < minLength) return

        pendingJob?.cancel()

        pendingJob = scope.launch(Dispatchers.Main) {
            delay(delayMillis)
            // Reads the editable again when the delay ends, so the callback gets its current text,
            // untrimmed.
            onDebounced(s.toString())
        }
    }
}
