/*
 * Debounces search text from a SearchView into queryCallback. Both callbacks share the pending Job
 * through jobRef. Typing cancels that job and schedules the callback after debounceMillis on
 * Dispatchers.Main. Submit replaces the job with an immediate call, clears focus and hides the
 * keyboard.
 */
package app.core

import androidx.appcompat.widget.SearchView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchQueryListener(
    val searchView: SearchView,
    val minLength: Int,
    val jobRef: Ref.ObjectRef<Job?>,
    val scope: CoroutineScope,
    val queryCallback: (String) -> Unit,
    val allowEmptyQuery: Boolean,
    val debounceMillis: Long
) : SearchView.OnQueryTextListener {

    override fun onQueryTextChange(newText: String?): Boolean {
        // This cancel runs even when the new text is then rejected, so shortening the text below
        // minLength drops a pending search.
        jobRef.element?.cancel()
        // With minLength 3, "ab" returns false, while "" passes only when allowEmptyQuery is set.
        if (newText != null && (newText.isEmpty() && allowEmptyQuery || newText.length >= minLength)) {
            // debounce: a newer query cancels the pending one before the delay runs out
            jobRef.element = scope.launch(Dispatchers.Main) {
                delay(debounceMillis)
                queryCallback(newText)
            }
            return true
        }
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Submit ignores allowEmptyQuery, so an empty submit passes only when minLength is 0 or
        // less.
        if (query != null && query.length >= minLength) {
            jobRef.element?.cancel()
            jobRef.element = scope.launch(Dispatchers.Main) {
                queryCallback(query)
            }
            searchView.clearFocus()
            searchView.hideKeyboard()
            return true
        }
        return false
    }
}
