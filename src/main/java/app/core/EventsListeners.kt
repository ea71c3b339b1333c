package app.core

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.common.ui.SnapOnScrollListener
import com.fenrazo.anat.domain.events.model.EventCategory
import com.fenrazo.anat.ui.events.EventsFragment
import com.fenrazo.practitioner.databinding.FragmentEventsBinding

/** Once the categories are in the strip: the strip shows only when there is a category. */
class CategoriesRender(private val fragment: EventsFragment, private val categories: List<EventCategory>) : Runnable {
    override fun run() {
        fragment.binding?.rvCategories?.isVisible = categories.isNotEmpty()
    }
}

/**
 * The end of the events list was reached: the next page loads (same category and search), unless
 * a page is still loading.
 */
class EndScrollListener(private val fragment: EventsFragment) : () -> Unit {
    override fun invoke() {
        val state = fragment.viewModel.eventsStateLive.value
        if (state is UiState.Loading || state is UiState.LoadMore) return
        fragment.reloadEvents(page = fragment.viewModel.currentPage + 1)
    }
}

/** Pull to refresh: categories and the first page load again, keeping the category and search. */
class RefreshListener(private val fragment: EventsFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.loadInitialData()
    }
}

/** Retry from the error dialog: everything loads again. */
class RetryErrorListener(private val fragment: EventsFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.loadInitialData()
    }
}

/** Debounced search text (empty, or two letters or more): the first page of matching events loads. */
class EventsSearchListener(private val fragment: EventsFragment) : (String) -> Unit {
    override fun invoke(query: String) {
        val search = query.ifEmpty { null }
        fragment.viewModel.searchQuery = search
        fragment.reloadEvents(searchQuery = search)
    }
}

/**
 * The user swiped the strip onto another category: that category is selected and its events load.
 * Scrolls the app makes itself (layout, centring a tapped category) are not selections.
 */
class SnapCallback(
    private val binding: FragmentEventsBinding,
    private val fragment: EventsFragment
) : SnapOnScrollListener.OnSnapPositionChangeListener {
    override fun onSnapPositionChange(position: Int) {
        if (binding.rvCategories.scrollState != RecyclerView.SCROLL_STATE_DRAGGING) return
        val adapter = binding.rvCategories.adapter as? EventCategoryAdapter ?: return
        if (position == RecyclerView.NO_POSITION || position >= adapter.itemCount || position == adapter.selectedPosition) return
        adapter.select(position)
        fragment.reloadEvents(adapter.currentList[position].id)
    }
}
