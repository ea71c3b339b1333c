/*
 * Checks the onQueryChanges extension on an AppCompat SearchView under Robolectric. Text reaches
 * the callback only after typing pauses, text under two letters is dropped, and with allowEmpty an
 * empty query still passes. Time moves only when the paused main looper is idled, which is where
 * the Dispatchers.Main scope runs.
 */
package app.core

import android.os.Looper
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.SearchView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The events search: text is searched once typing pauses, and only from two letters on (empty clears). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventsSearchRuleTest {

    @Test
    fun searchWaitsForThePauseAndTwoLetters() {
        // SearchView needs an AppCompat theme to inflate, hence the wrapper.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)
        val searchView = SearchView(context)
        val scope = CoroutineScope(Dispatchers.Main)
        val searched = mutableListOf<String>()
        searchView.onQueryChanges(scope, allowEmpty = true, minLength = 2) { searched += it }
        val looper = shadowOf(Looper.getMainLooper())

        searchView.setQuery("c", false)
        looper.idleFor(Duration.ofMillis(500))
        // One letter is below minLength 2, so nothing arrives even after 500 ms.
        assertEquals(emptyList<String>(), searched)

        searchView.setQuery("ca", false)
        // "ca" is replaced 100 ms later, before it could be reported, so only "car" arrives after
        // the pause.
        looper.idleFor(Duration.ofMillis(100))
        searchView.setQuery("car", false)
        looper.idleFor(Duration.ofMillis(500))
        assertEquals(listOf("car"), searched)

        searchView.setQuery("", false)
        looper.idleFor(Duration.ofMillis(500))
        assertEquals(listOf("car", ""), searched)
        // Cancels the coroutines launched in the scope.
        scope.cancel()
    }
}
