/*
 * Shows a patient's medication history as a scrolling list driven by MedicationHistoryViewModel.
 * The view model's state drives the loading view and error dialog. The list end, pull-to-refresh,
 * a fragment result and the dialog's retry each ask the view model for a page, and every path
 * except the list end restarts from page 1.
 */
package com.fenrazo.anat.ui.services.prescription.patient.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.ItemBindingBase
import app.core.MedicationHistoryAdapter
import app.core.MedicationHistoryToDetailsAction
import app.core.addOnEndScrollListener
import app.core.onRefresh
import app.core.setUpToolbar
import app.core.showErrorDialog
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.practitioner.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MedicationHistoryFragment : Hilt_MedicationHistoryFragment<ItemBindingBase>() {

    override val viewModel: MedicationHistoryViewModel by viewModels()

    override fun onBind(inflater: LayoutInflater, container: ViewGroup?): ItemBindingBase =
        ItemBindingBase.inflate(inflater, container, false).apply {
            // Lets the binding observe the view model's LiveData only while this fragment's view
            // exists.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@MedicationHistoryFragment.viewModel)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When a result arrives under this key, the history reloads from page 1, which clears the
        // rows already shown.
        setFragmentResultListener("to_prescriptions_request_code") { _, _ ->
            viewModel.loadPage(1)
        }
    }

    override fun setupViews() = binding?.apply {
        with(itemList) {
            layoutManager = LinearLayoutManager(context)
            adapter = MedicationHistoryAdapter(
                this@MedicationHistoryFragment.viewModel,
                MedicationHistoryToDetailsAction(this@MedicationHistoryFragment)
            )
            // Request the next page when the list is scrolled to its end
            addOnEndScrollListener {
                val historyViewModel = this@MedicationHistoryFragment.viewModel
                // loadPage ignores pages past the last known one. For example, with 3 pages and
                // currentPage 3, loadPage(4) returns at once.
                historyViewModel.loadPage(historyViewModel.currentPage + 1)
            }
        }
        refreshLayout.onRefresh(lifecycleScope) {
            // The refresh spinner is hidden at once, because loading progress is shown through
            // observeUi instead.
            refreshLayout.isRefreshing = false
            this@MedicationHistoryFragment.viewModel.loadPage(1)
        }
        footerView.appBar.setUpToolbar(
            R.string.patient_medication_history,
            backAction = { findNavController().navigateUp() }
        )
    }

    override fun setOnClickListeners() {
    }

    override fun observeUi() {
        viewModel.state.observe(viewLifecycleOwner) {
            // Loading and LoadMore both show the loading view, and Empty or any other state hides
            // it.
            when (it) {
                is UiState.Loading, is UiState.LoadMore -> showLoading()
                is UiState.Success -> hideLoading()
                is UiState.Error -> {
                    hideLoading()
                    // Retrying from the dialog restarts at page 1 rather than repeating the failed
                    // page.
                    showErrorDialog(it.error) { viewModel.loadPage(1) }
                }
                else -> hideLoading()
            }
        }
    }
}
