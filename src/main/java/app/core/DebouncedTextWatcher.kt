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

        // Any pending job is cancelled first, so a shorter query stops a job started by an earlier,
        // longer query.
        pendingJob?.cancel()

        if (query.length < minLength) return

        pendingJob = scope.launch(Dispatchers.Main) {
            delay(delayMillis)
            // Passes the trimmed query that passed the length check.
            onDebounced(query)
        }
    }
}
