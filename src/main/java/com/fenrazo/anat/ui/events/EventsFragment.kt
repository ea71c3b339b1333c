/*
 * Shows a horizontally snapping strip of event categories above a vertical list of events, with
 * search, pull-to-refresh and error retry. Category clicks and category snaps both scroll the
 * strip and call reloadEvents, which stores the category on the view model and asks it to load
 * page 1. The view model's eventsStateLive then decides whether the list, the empty placeholder or
 * the error layout is visible. The view model is scoped to the nav_main graph, so categoryId and
 * searchQuery persist across destinations of that graph. Both adapters are lateinit and are
 * assigned only in setupViews, so any observer or listener that reaches them before setupViews
 * throws.
 */
package com.fenrazo.anat.ui.events

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.core.CategoriesRender
import app.core.EndScrollListener
import app.core.EventCategoryAdapter
import app.core.EventsAdapter
import app.core.EventsViewModel
import app.core.RefreshListener
import app.core.RetryErrorListener
import app.core.EventsSearchListener
import app.core.SnapCallback
import app.core.addOnEndScrollListener
import app.core.changeTextColors
import app.core.hide
import app.core.isRtlLocale
import app.core.navigateSafely
import app.core.onQueryChanges
import app.core.onRefresh
import app.core.setOnClearTextClick
import app.core.setOnClick
import app.core.showErrorDialogWithRetry
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.common.ui.SnapOnScrollListener
import com.fenrazo.anat.domain.events.model.EventCategory
import com.fenrazo.anat.domain.events.model.EventItem
import com.fenrazo.practitioner.R
import com.fenrazo.practitioner.databinding.FragmentEventsBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject

@AndroidEntryPoint
class EventsFragment : Hilt_EventsFragment<FragmentEventsBinding>(),
    EventsAdapter.OnEventClickListener,
    EventCategoryAdapter.OnCategoryClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var eventsCategoryAdapter: EventCategoryAdapter

    lateinit var eventsAdapter: EventsAdapter

    lateinit var layoutManagerCategories: LinearLayoutManager

    lateinit var layoutManagerEvents: LinearLayoutManager

    /**
     * Created on first access through viewModelFactory, so Hilt must have injected the factory
     * before anything reads viewModel.
     */
    override val viewModel: EventsViewModel by navGraphViewModels(R.id.nav_main) { viewModelFactory }

    /**
     * Scrolls the strip by whole item widths: (position - value) * view.width, negated for
     * left-to-right locales. For example, with width 200, position 3 and value 1, LTR gives 2 *
     * -200 = -400 px and RTL gives +400 px.
     */
    fun scrollCategoriesBy(view: View, position: Int, value: Int) {
        val rtlMultiplier = if (isRtlLocale()) 1 else -1
        binding?.rvCategories?.smoothScrollBy((position - value) * (view.width * rtlMultiplier), 0)
    }

    override fun onEventsScrolled(itemView: View, position: Int, value: Int) {
        scrollCategoriesBy(itemView, position, value)
        // Passing null explicitly overrides the default, so a snap clears the category filter and
        // loads page 1 for all categories with the current search.
        reloadEvents(null)
    }

    /**
     * Defaults are read from the view model at call time, so an omitted argument keeps the current
     * filter and an explicit null clears it. Only categoryId is written back; the search query is
     * not stored here.
     */
    fun reloadEvents(
        categoryId: Long? = viewModel.categoryId,
        searchQuery: String? = viewModel.searchQuery,
        page: Int = 1,
    ) {
        viewModel.categoryId = categoryId
        viewModel.loadEvents(categoryId, page, searchQuery)
    }

    override fun observeUi() {
        // Runs for every state. It toggles the loading indicator, stops any swipe-refresh spinner
        // and shows exactly one of the list, the placeholder or the error layout. LoadMore keeps
        // the list visible without resubmitting data.
        viewModel.eventsStateLive.observe(viewLifecycleOwner) { state ->
            setLoading(state is UiState.Loading)
            binding?.swipeRefreshLayout?.let { if (it.isRefreshing) it.isRefreshing = false }
            binding?.let { v ->
                v.rvEvents.isVisible = state is UiState.Success || state is UiState.LoadMore
                v.tvNoEventsPlaceholder.isVisible = state is UiState.Empty
                v.viewError.llErrorLayout.isVisible = state is UiState.Error
            }
            if (state is UiState.Success) {
                // Only Success replaces the adapter contents.
                eventsAdapter.submitList(state.data)
            } else if (state is UiState.Error) {
                showErrorDialogWithRetry(state.error, RetryErrorListener(this))
            }
        }
        viewModel.categories.observe(viewLifecycleOwner) {
            // The renderer is built from the same list that is submitted.
            eventsCategoryAdapter.submitList(it, CategoriesRender(this, it))
        }
    }

    override fun onBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentEventsBinding {
        return FragmentEventsBinding.inflate(inflater, container, false).apply {
            // The binding needs a lifecycle owner so that LiveData used in layout expressions
            // updates; the search view shares this fragment's view model.
            lifecycleOwner = viewLifecycleOwner
            viewSearch.viewModel = this@EventsFragment.viewModel
        }
    }

    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        handleBottomNavWithKeyboard(visible)
    }

    override fun onResume() {
        super.onResume()
        // Registered on each resume and collected in the fragment's lifecycleScope. Queries go to
        // EventsSearchListener after debounce.
        binding?.viewSearch?.searchView?.let { searchView ->
            searchView.onQueryChanges(
                lifecycleScope,
                allowEmpty = true,
                minLength = 2,
                doOnDebounce = EventsSearchListener(this)
            )
            searchView.changeTextColors(R.color.white, R.color.white_transparent_50)
        }
    }

    override fun setOnClickListeners() {
        binding?.let { v ->
            v.viewSearch.searchView.setOnClearTextClick {
                // Clears both the bound search text and the stored query, then reloads page 1 with
                // the current category.
                viewModel.searchLive.value = ""
                viewModel.searchQuery = null
                reloadEvents(searchQuery = null)
            }
            v.viewSearch.btnMenu.setOnClick {
                navController.navigateSafely(R.id.action_to_menuActivity, null)
            }
            v.viewError.llErrorLayout.run {
                setOnClick {
                    // Retry hides the error layout and restarts through loadInitialData instead of
                    // reloadEvents.
                    hide()
                    viewModel.loadInitialData()
                }
            }
        }
    }

    override fun setupViews() = binding?.also {
        binding?.let { v ->
            layoutManagerCategories = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            v.rvCategories.layoutManager = layoutManagerCategories
            eventsCategoryAdapter = EventCategoryAdapter(viewLifecycleOwner, this).apply {
                val activity: Activity = requireActivity()
                // Usable screen width, without the system bars
                screenWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowMetrics = activity.windowManager.currentWindowMetrics
                    val insets = windowMetrics.windowInsets
                        .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                    // Bars are subtracted even when they are hidden, because their insets are read
                    // ignoring visibility.
                    windowMetrics.bounds.width() - insets.left - insets.right
                } else {
                    val metrics = DisplayMetrics()
                    // The real metrics give the full display width, with no system-bar insets
                    // removed.
                    activity.windowManager.defaultDisplay.getRealMetrics(metrics)
                    metrics.widthPixels
                }
                spacingSmall = requireContext().resources.getDimensionPixelSize(R.dimen.dim_8dp)
                spacingLarge = requireContext().resources.getDimensionPixelSize(R.dimen.dim_16dp)
            }
            v.rvCategories.adapter = eventsCategoryAdapter
            // The snap helper settles the strip on one category per fling. With NOTIFY_ON_SCROLL,
            // the listener reports snap-position changes to SnapCallback while scrolling, not only
            // when scrolling stops.
            val pagerSnapHelper = PagerSnapHelper()
            pagerSnapHelper.attachToRecyclerView(v.rvCategories)
            v.rvCategories.addOnScrollListener(
                SnapOnScrollListener(
                    pagerSnapHelper,
                    SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
                    SnapCallback(v, this)
                )
            )
        }
        binding?.rvEvents?.let { recyclerView ->
            layoutManagerEvents = LinearLayoutManager(recyclerView.context)
            recyclerView.layoutManager = layoutManagerEvents
            eventsAdapter = EventsAdapter(viewLifecycleOwner, this)
            recyclerView.adapter = eventsAdapter
            recyclerView.addOnEndScrollListener(EndScrollListener(this))
        }
        // The refresh listener is tied to the fragment's lifecycleScope, like the search listener.
        binding?.swipeRefreshLayout?.onRefresh(lifecycleScope, RefreshListener(this))
    }

    override fun onCategoryClick(
        itemView: View,
        position: Int,
        value: Int,
        category: EventCategory
    ) {
        scrollCategoriesBy(itemView, position, value)
        // Unlike a snap, a click filters by the clicked category and keeps the current search
        // query.
        reloadEvents(category.id)
    }

    override fun onEventClick(position: Int, event: EventItem) {
        val bundle = Bundle()
        // Checks the type at runtime and prefers Parcelable over Serializable. If EventItem
        // implements neither, every event click throws UnsupportedOperationException instead of
        // navigating.
        if (Parcelable::class.java.isAssignableFrom(EventItem::class.java)) {
            bundle.putParcelable("event", event as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(EventItem::class.java)) {
                throw UnsupportedOperationException(
                    EventItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("event", event as Serializable)
        }
        // The argument key "event" must match the name that the details destination reads. No nav
        // options are applied.
        navController.navigate(R.id.action_eventsFragment_to_eventDetailsFragment, bundle, null)
    }
}
