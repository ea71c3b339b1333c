/*
 * Shows a paged, searchable list of order sentences that the user can check, and returns the
 * checked ones to the previous screen. The ViewModel publishes UiState values, and observeUi turns
 * them into list updates, a trailing null entry while a page loads, and a retry dialog on errors.
 * Scrolling to the end asks for the next page, and typing in the search view starts again from
 * page 1. The adapter created in onViewCreated keeps the check state and reports each change to
 * updateSelectionText.
 */
package com.fenrazo.anat.ui.services.prescription.issue.medicine.ordersentence

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrazo.anat.common.base.fragment.BaseViewModelFragmentWithBinding
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.domain.prescription.model.OrderSentence
import com.fenrazo.practitioner.R
import com.fenrazo.practitioner.databinding.FragmentPrescriptionOrderSentenceBinding
import dagger.hilt.android.AndroidEntryPoint
import app.core.addOnEndScrollListener
import app.core.changeTextColors
import app.core.getQuantityFormat
import app.core.hideKeyboard
import app.core.isNull
import app.core.onQueryChanges
import app.core.setBackStackResult
import app.core.setOnClearTextClick
import app.core.setOnClick
import app.core.showErrorDialogWithRetry
import app.core.PrescriptionOrderSentenceAdapter
import app.core.showIf

@AndroidEntryPoint
class PrescriptionOrderSentenceFragment : Hilt_PrescriptionOrderSentenceFragment<FragmentPrescriptionOrderSentenceBinding>() {
    // region Adapters
    private lateinit var orderSentenceAdapter: PrescriptionOrderSentenceAdapter
    // endregion

    // region View Properties
    override val viewModel: PrescriptionOrderSentenceViewModel by viewModels()
    // endregion

    /*region ui methods*/
    override fun onBind(inflater: LayoutInflater, container: ViewGroup?): FragmentPrescriptionOrderSentenceBinding =
        FragmentPrescriptionOrderSentenceBinding.inflate(inflater, container, false)

    override fun observeUi() {
        viewModel.orderSentences.observe(viewLifecycleOwner) { state ->
            val differ = orderSentenceAdapter.differ
            val items = differ.currentList.toMutableList()
            // A null entry is appended while a further page loads and is removed when the next
            // state of any other kind arrives.
            if (state is UiState.LoadMore) {
                items.add(null)
                differ.submitList(items)
            } else if (items.isNotEmpty() && items.last().isNull()) {
                items.remove(items.last())
                differ.submitList(items)
            }
            setLoading(state is UiState.Loading)
            when (state) {
                is UiState.Success ->{
                    // The empty view shows when the list is null or empty, for example after a
                    // search with no matches.
                    binding?.noResult?.root?.showIf { state.data.isNullOrEmpty() }
                    orderSentenceAdapter.submitList(state.data)
                }
                //Show Retry Dialog
                is UiState.Error -> showErrorDialogWithRetry(error = state.error) {
                    // Retry repeats the request with the stored search text and the ViewModel's
                    // currentPage, which is the page number the last successful response reported.
                    viewModel.loadOrderSentences(viewModel.searchName, viewModel.currentPage)
                }
                else -> {}
            }
        }
        viewModel.finishEvent.observe(viewLifecycleOwner) { state ->
            if (state is UiState.Success) {
                hideLoading()
                findNavController().navigateUp()
            }
        }
    }
    /*endregion*/

    /*region Event handlers*/
    override fun onBackPressed() {
        val checkedSentences = orderSentenceAdapter.checkedItems
        // The checked order sentences go back to the previous destination as its back stack
        // result.
        setBackStackResult(data = checkedSentences)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rcvOrderSentences?.apply {
            layoutManager = LinearLayoutManager(context)

            val adapter = PrescriptionOrderSentenceAdapter(
                onSuccessiveCheckedChange = { updateSelectionText(it) }
            )
            this.adapter = adapter
            // Fills the selection views for the starting state, before any check changes.
            updateSelectionText(adapter.checkedItems)
            orderSentenceAdapter = adapter
            addOnEndScrollListener {
                // Requests the page after currentPage; the ViewModel returns early when that page
                // is past the known page count.
                viewModel.loadOrderSentences(viewModel.searchName, viewModel.currentPage + 1)
            }
        }
    }

    private fun updateSelectionText(checkedItems: List<OrderSentence?>?): FragmentPrescriptionOrderSentenceBinding?{
        return binding?.apply {
            tvSelectedCount.text =
                context?.getQuantityFormat(R.plurals.items_selected, checkedItems?.size)

            val checkedItemsCaptions =
                checkedItems?.map { it?.displayName }?.filterNotNull()?.joinToString(", ")
            tvOrderSentencesSelected.showIf { !checkedItemsCaptions.isNullOrEmpty() }
            tvOrderSentencesSelected.text = checkedItemsCaptions
        }
    }


    override fun setOnClickListeners() {
        binding?.apply {
            btnClose.setOnClick {
                onBackPressed()
            }
            tvClearAll.setOnClick {
                orderSentenceAdapter.apply {
                    differ.currentList.forEach {
                        // The check flags change in place on the existing items, so
                        // notifyDataSetChanged below is what redraws the rows.
                        it?.isChecked = false
                    }
                    // The selection text is updated through the same callback the adapter uses
                    // when the user checks an item.
                    onSuccessiveCheckedChange.invoke(checkedItems)
                    selectedItems.clear()
                    notifyDataSetChanged()
                }
                hideKeyboard()
            }
            svOrderSentences.run {
                changeTextColors(
                    R.color.text_color_black,
                    R.color.text_color_hint
                )
                // Every query change after the initial value starts again from page 1, which in
                // the ViewModel cancels loads still running for the old query.
                onQueryChanges(lifecycleScope, skipInitialValue = true) { searchName ->
                    viewModel.loadOrderSentences(searchName, 1)
                }
                setOnClearTextClick {
                    hideKeyboard()
                }
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
    /*endregion*/
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
