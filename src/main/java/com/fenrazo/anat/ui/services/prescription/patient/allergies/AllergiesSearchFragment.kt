/*
 * Lets the user search a paged allergy list, tick allergies and save the ticked ones on the
 * patient when the screen closes. Allergies passed in through the navigation arguments start out
 * checked in the adapter and fill the summary texts. Each adapter selection callback recomputes
 * the count and names. Search text asks the view model for page 1, reaching the list end asks for
 * the next page, and the view model's states drive the loaders, the list items and the error
 * dialog. The close button saves through the view model, and that save's Success navigates back.
 */
package com.fenrazo.anat.ui.services.prescription.patient.allergies

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.AllergyListAdapter
import app.core.AllergiesSearchFragmentArgs
import app.core.ErrorDialogAction
import app.core.FragmentAllergiesSearchBinding
import app.core.addLoadingItem
import app.core.addOnEndScrollListener
import app.core.changeTextColors
import app.core.getQuantityFormat
import app.core.hideKeyboard
import app.core.onQueryChanges
import app.core.setOnClearTextClick
import app.core.setOnClick
import app.core.showErrorDialog
import app.core.showIf
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.domain.prescription.model.Allergy
import com.fenrazo.anat.domain.prescription.model.getFixedAllergyItem
import com.fenrazo.practitioner.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * shows a dialogue to search and pick allergies
 */
@AndroidEntryPoint
class AllergiesSearchFragment : Hilt_AllergiesSearchFragment<FragmentAllergiesSearchBinding>() {

    // vars
    lateinit var allergiesAdapter: AllergyListAdapter
    /**
     * The view model's init already requests page 1 with no query, so the first list arrives
     * before the user types anything.
     */
    override val viewModel: AllergiesSearchViewModel by viewModels()
    private val args: AllergiesSearchFragmentArgs by navArgs()

    /**
     * inflates the view binding of this fragment
     */
    override fun onBind(inflater: LayoutInflater, parent: ViewGroup?): FragmentAllergiesSearchBinding {
        return FragmentAllergiesSearchBinding.bind(
            inflater.inflate(
                R.layout.fragment_allergies_search, parent, false
            )
        )
    }

    /**
     * initializes [AllergiesSearchFragmentArgs] to map old
     * selected allergies and set them as checked
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding()?.rcvAllergies?.apply {
            layoutManager = LinearLayoutManager(context)
            // A null argument gives an empty list. Setting isChecked changes the Allergy objects
            // taken from the arguments themselves.
            val allergies = args.oldSelectedAllergies?.toMutableList() ?: ArrayList()
            allergies.forEach { allergy ->
                allergy.isChecked = true
            }
            // Example: a selection of [none, A, B] with the 'none' item first gives a count of 2.
            // If 'none' is anywhere else, it is counted.
            allergiesAdapter = AllergyListAdapter(allergies) { selectedAllergies ->
                // get selected count without 'none' allergy
                val selectedCount =
                    if (selectedAllergies.isNotEmpty() && selectedAllergies.first() == allergiesAdapter.findNoneAllergy()) selectedAllergies.size - 1 else selectedAllergies.size
                // update ui
                updateSelectedUi(selectedAllergies.toMutableList(), selectedCount)
            }
            adapter = allergiesAdapter
            // The next page reuses the view model's saved query, so scrolling keeps the current
            // filter. The view model drops pages past its known total, so at page 3 of 3 the
            // request for page 4 does nothing.
            addOnEndScrollListener {
                viewModel.getAllergies(
                    viewModel.searchQuery, viewModel.currentPage + 1, getFixedAllergyItem()
                )
            }
        }

        // send old selected allergies it came with to the ui
        val oldSelected = args.oldSelectedAllergies
        // This count uses the full list size and does not remove a 'none' item, unlike the adapter
        // callback.
        if (oldSelected != null) {
            // An empty incoming selection is shown as a count of 0.
            updateSelectedUi(oldSelected.toMutableList(), oldSelected.size)
        }
    }

    /**
     * update selected allergies texts in ui
     */
    fun updateSelectedUi(
        selectedAllergies: List<Allergy?>?,
        selectedCount: Int?
    ) = getBinding()?.apply {
        // selected count
        tvSelectedCount.text = context?.getQuantityFormat(R.plurals.items_selected, selectedCount)
        // selected allergies names
        tvAllergiesSelected.apply {
            // Null entries and null names are dropped. An empty result hides the view.
            val allergyNames = selectedAllergies?.map { it?.name }?.filterNotNull()?.joinToString(", ")
            showIf { !allergyNames.isNullOrEmpty() }
            text = allergyNames
        }
    }

    /**
     * observe ui to update the ui according
     * to coming data or errors messages to user.
     */
    override fun observeUi() {
        // Loading is posted both by page-1 loads and by the save in clearAllergies, so the spinner
        // also covers saving. A failed save arrives here as Error, which shows the dialog and
        // keeps the screen open.
        viewModel.allergiesState.observe(viewLifecycleOwner) { state ->

            // load more icon
            allergiesAdapter.addLoadingItem(state is UiState.LoadMore)

            // loading
            setLoading(state is UiState.Loading)

            // success
            if (state is UiState.Success) {
                hideLoading()
                // The view model passes its own list instance, and later pages are appended to
                // that same list.
                allergiesAdapter.setItems(state.data)
                // error
            } else if (state is UiState.Error) {
                hideLoading()
                showErrorDialog(state.error, ErrorDialogAction { })
            }
        }

        // close the screen once done
        viewModel.clearState.observe(viewLifecycleOwner) { state ->
            if (state is UiState.Success) {
                hideLoading()
                // The view model also posts Success without saving when no saved patient is found,
                // so the screen closes in that case too.
                findNavController().navigateUp()
            }
        }
    }

    /**
     * set Listeners On Buttons in the fragment
     */
    override fun setOnClickListeners() {
        getBinding()?.apply {
            // close
            btnClose.setOnClick {
                // The 'none' item is filtered out so it is never sent as one of the patient's
                // allergic conditions.
                viewModel.clearAllergies(
                    allergiesAdapter.allSelectedItems()
                        .filter { it != allergiesAdapter.findNoneAllergy() }
                        .toMutableList()
                )
            }
            // clear all
            tvClearAll.setOnClick {
                allergiesAdapter.clearSelection()
                hideKeyboard()
            }
            // search
            svAllergies.apply {
                changeTextColors(R.color.text_color_black, R.color.text_color_hint)
                // Empty text is allowed, so clearing the box reloads page 1. Each page-1 load
                // resets the list and puts the fixed item first again.
                onQueryChanges(lifecycleScope, allowEmpty = true) { query ->
                    viewModel.getAllergies(query, 1, getFixedAllergyItem())
                }
                setOnClearTextClick {
                    hideKeyboard()
                }
            }
        }
    }

    /**
     * call when [AllergiesSearchFragment] view destroyed
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
