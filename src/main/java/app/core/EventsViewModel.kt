/*
 * Loads event categories and a paged, searchable event list on a background dispatcher and
 * publishes them through LiveData, starting both at construction. Each loadEvents call posts
 * Loading or LoadMore, fetches ten events, appends them to the current accumulated list, and posts
 * a copy as Success or Empty, or posts Error on failure.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenrazo.anat.common.base.fragment.BaseViewModel
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.events.EventsRepository
import com.fenrazo.anat.domain.events.model.EventCategory
import com.fenrazo.anat.domain.events.model.EventItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class EventsViewModel(
    private val eventsRepository: EventsRepository,
    private val background: CoroutineDispatcher,
) : BaseViewModel() {

    /**
     * Read only by loadInitialData; loadEvents takes its own arguments instead.
     */
    var categoryId: Long? = null
    var searchQuery: String? = null
    var currentPage = 1
        private set
    /**
     * Null until a response reports pages; while it is null, every requested page is loaded.
     */
    private var totalPages: Int? = null

    private val _categories = MutableLiveData<List<EventCategory>>()
    val categories: LiveData<List<EventCategory>> = _categories

    private val _eventsState = MutableLiveData<UiState<List<EventItem>>>()
    val eventsStateLive: LiveData<UiState<List<EventItem>>> = _eventsState

    val searchLive = MutableLiveData<String>()
    /**
     * Volatile because it is replaced on the calling thread and compared from background
     * coroutines; the list's identity marks the current result set.
     */
    @Volatile
    private var baseEventItems = mutableListOf<EventItem>()



    init {
        loadInitialData()
    }


    fun loadEvents(
        categoryId: Long?,
        page: Int,
        newSearchQuery: String?,
    ) {
        // Pages beyond the last known count are skipped, so with totalPages 3 a request for page 4
        // returns here; page 1 always loads.
        if (totalPages != null && page != 1 && page > totalPages!!)
            return

        // Page 1 starts a new result set, so earlier items and the old page count must go or new
        // results would be appended to them. Loads started before it (another category or search)
        // then fill a list no longer shown, and are dropped.
        if (page == 1) {
            totalPages = null
            baseEventItems = mutableListOf()
        }
        val items = baseEventItems

        _eventsState.postValue(
            if (page > 1) UiState.LoadMore() else UiState.Loading()
        )

        viewModelScope.launch(background) {
            val result = eventsRepository.getEvents(
                categoryId,
                page,
                10,
                newSearchQuery
            )
            if (items !== baseEventItems) return@launch
            if (result is CallResult.Success) {
                val data = result.data
                currentPage = data?.currentPage ?: 1
                totalPages = data?.pages
                // A successful response without events returns without posting, which leaves the
                // Loading or LoadMore state shown.
                val newItems = data?.events ?: return@launch

                items.addAll(newItems)
                if (items.isEmpty())
                    _eventsState.postValue(UiState.Empty())
                else
                    _eventsState.postValue(
                        UiState.Success(items.toList())
                    )
            } else if (result is CallResult.Fail) {
                _eventsState.postValue(UiState.Error(result.error))
            }
        }
    }



    fun loadInitialData() {
        viewModelScope.launch(background) {
            val result = eventsRepository.getCategories()
            if (result is CallResult.Success) {
                _categories.postValue(result.data?.categories ?: ArrayList())
            }
        }

        // Load first page of events
        loadEvents(categoryId, 1, searchQuery)
    }



}
