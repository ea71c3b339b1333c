/*
 * Drives EventsViewModel against an in-memory repository holding 25 events. Construction loads
 * page 1 and the categories, later loadEvents calls append pages up to the last, and a failing
 * repository turns the state into UiState.Error. Dispatchers.Unconfined runs the repository calls
 * at once, and idle() drains the main looper so LiveData values are posted before each assertion.
 * The companion's event() builder is shared with EventRulesTest.
 */
package app.core

import android.os.Looper
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.data.common.model.remote.ErrorObject
import com.fenrazo.anat.domain.events.EventsRepository
import com.fenrazo.anat.domain.events.model.EventCategory
import com.fenrazo.anat.domain.events.model.EventCategoryListResponse
import com.fenrazo.anat.domain.events.model.EventItem
import com.fenrazo.anat.domain.events.model.EventOrganization
import com.fenrazo.anat.domain.events.model.EventSpeciality
import com.fenrazo.anat.domain.events.model.EventsListResponse
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The events list: pages of 10, the next page appended at the end of the list, none past the last. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventsPagingTest {

    /** 25 events in 3 pages; records the pages asked for. */
    private class Repo(var fail: Boolean = false) : EventsRepository {
        /**
         * Records the page and query of each call in order, so tests can tell which loads reached
         * the repository.
         */
        val asked = mutableListOf<Pair<Int, String?>>()
        override suspend fun getEvents(subcatId: Long?, pageId: Int, size: Int, query: String?): CallResult<EventsListResponse> {
            asked += pageId to query
            // The failing path still records the request before returning.
            if (fail) return CallResult.Fail(ErrorObject(-99, "down"))
            // With size 10, page 3 drops 20 events and takes the 5 left, ids 21 to 25.
            val items = (1..25).map { event(it.toLong()) }.drop((pageId - 1) * size).take(size)
            // Always reports 3 pages and 25 events, whatever the size asked.
            return CallResult.Success(EventsListResponse(pageId, 3, 25, items))
        }
        override suspend fun getCategories() =
            CallResult.Success(EventCategoryListResponse(1, 1, 1, listOf(EventCategory("Conference", "مؤتمر", 1))))
        override suspend fun getEventById(id: Long): CallResult<EventItem> = CallResult.Success(event(id))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun nextPagesAppendAndStopAtTheLastPage() {
        val repo = Repo()
        val vm = EventsViewModel(repo, Dispatchers.Unconfined)
        idle()
        assertEquals(10, (vm.eventsStateLive.value as UiState.Success).data.size)
        assertEquals("Conference", vm.categories.value!![0].name)

        // Under Unconfined each call reaches the repository before returning, so the second call
        // already reads currentPage 2 and asks for page 3. 10 + 10 + 5 gives 25.
        vm.loadEvents(vm.categoryId, vm.currentPage + 1, vm.searchQuery)
        vm.loadEvents(vm.categoryId, vm.currentPage + 1, vm.searchQuery)
        idle()
        assertEquals(25, (vm.eventsStateLive.value as UiState.Success).data.size)

        // Page 4 lies past the 3 pages reported, so this call is expected not to reach the
        // repository, and the log stays 1, 2, 3.
        vm.loadEvents(vm.categoryId, vm.currentPage + 1, vm.searchQuery)
        idle()
        assertEquals(listOf(1, 2, 3), repo.asked.map { it.first })

        // A new search starts again from page 1 with only its own results.
        vm.loadEvents(null, 1, "ev")
        idle()
        assertEquals(1 to "ev", repo.asked.last())
        // The repository ignores the query, so these are the same first 10 events. The count tells
        // replacing from appending: appending would give 35.
        assertEquals(10, (vm.eventsStateLive.value as UiState.Success).data.size)
    }

    @Test
    fun aFailedLoadShowsTheError() {
        val vm = EventsViewModel(Repo(fail = true), Dispatchers.Unconfined)
        idle()
        // Only the state's type is checked, not the -99 error it carries.
        assertTrue(vm.eventsStateLive.value is UiState.Error)
    }

    companion object {
        /**
         * Every event runs from 2026-12-20 09:00 to 2026-12-21 17:00, and its link defaults to one
         * ending in the id.
         */
        fun event(id: Long, link: String = "https://events.example/$id") = EventItem(
            id, "Event $id", "فعالية $id", "2026-12-20T09:00:00", "2026-12-21T17:00:00", null,
            EventSpeciality("Cardiology", 1), null, null, null, null, null, "Riyadh", "About $id", null,
            EventCategory("Conference", "مؤتمر", 1), EventOrganization("Health Society", "جمعية", 1),
            link, 4, "onsite"
        )
    }
}
