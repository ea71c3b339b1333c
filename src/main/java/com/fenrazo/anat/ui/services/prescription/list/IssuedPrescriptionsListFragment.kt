/*
 * Shows the issued prescriptions as a paged list backed by IssuedPrescriptionsViewModel. The
 * binding holds the view model, and the recycler asks for the page after currentPage when it is
 * scrolled to the end. A fragment result under "to_prescriptions_request_code" reloads page 1. One
 * observer of uiState shows the loading indicator for Loading and LoadMore, and hides it for every
 * other state. On Error it also opens a dialog with a retry listener. The search view's colours
 * and query listener are set in onResume, after the view exists.
 */
package com.fenrazo.anat.ui.services.prescription.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.AdapterCallback
import app.core.ClearTextListener
import app.core.ErrorRetryListener
import app.core.IssuedPrescriptionsAdapter
import app.core.IssuedPrescriptionsBinding
import app.core.PrescriptionSearchListener
import app.core.RefreshPrescriptionsAction
import app.core.addOnEndScrollListener
import app.core.changeTextColors
import app.core.onQueryChanges
import app.core.onRefresh
import app.core.setOnClick
import app.core.setOnClearTextClick
import app.core.showErrorDialog
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.practitioner.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IssuedPrescriptionsListFragment : Hilt_IssuedPrescriptionsListFragment<IssuedPrescriptionsBinding>() {

    override val viewModel: IssuedPrescriptionsViewModel by viewModels()

    override fun onBind(inflater: LayoutInflater, parent: ViewGroup?): IssuedPrescriptionsBinding =
        IssuedPrescriptionsBinding.inflate(inflater, parent, false).also { viewBinding ->
            viewBinding.also {
                // Ties data-binding updates to the view's lifecycle rather than the fragment's, so
                // LiveData expressions stop when the view is destroyed.
                it.lifecycleOwner = viewLifecycleOwner
                it.setViewModel(viewModel)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The call omits searchQuery, so the view model resets its stored query to null along with
        // the list and page count, dropping any active search.
        setFragmentResultListener("to_prescriptions_request_code") { _, _ ->
            viewModel.fetchPrescriptionsPage(nextPage = 1)
        }
    }

    override fun setupViews(): IssuedPrescriptionsBinding? = binding?.also {
        setupRecycler()
        setupRefreshListener()
    }

    private fun setupRecycler() = binding?.run {
        recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = IssuedPrescriptionsAdapter(viewModel = viewModel,
                callback = AdapterCallback(this@IssuedPrescriptionsListFragment))
            // The view model drops requests beyond the known page count: with currentPage 3 and 3
            // pages, the request for page 4 is skipped.
            addOnEndScrollListener { viewModel.fetchPrescriptionsPage(nextPage = viewModel.currentPage + 1) }
        }
    }

    private fun setupRefreshListener() = binding?.run {
        swipeRefresh.onRefresh(lifecycleScope,
            refreshAction = RefreshPrescriptionsAction(swipeRefresh, this@IssuedPrescriptionsListFragment))
    }

    override fun setOnClickListeners() {
        binding?.loadingState?.backButton?.setOnClick { findNavController().navigateUp() }
    }

    /**
     * Observed with viewLifecycleOwner so the observer is removed with the view and is not stacked
     * when the view is recreated.
     */
    override fun observeUi() = viewModel.run {
        uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Loading, is UiState.LoadMore -> showLoading()
                is UiState.Error -> {
                    hideLoading()
                    // The indicator is hidden before the dialog, because an Error replaces the
                    // LoadMore that every fetch posts first.
                    showErrorDialog(state.error, ErrorRetryListener(this@IssuedPrescriptionsListFragment))
                }
                else -> hideLoading()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.run {
            loadingState.searchView.also { searchView ->
                searchView.changeTextColors(R.color.white, R.color.white_transparent_50)
                // This runs in onResume, so the colours and listeners are applied again on each
                // resume, not only once per view.
                searchView.onQueryChanges(coroutineScope = lifecycleScope,
                    skipInitialValue = true,
                    doOnDebounce = PrescriptionSearchListener(this@IssuedPrescriptionsListFragment))
                searchView.setOnClearTextClick(ClearTextListener(searchView))
            }
        }
    }

    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        // Keyboard visibility is passed on so the bottom navigation can react to it.
        handleBottomNavWithKeyboard(visible)
    }
}
