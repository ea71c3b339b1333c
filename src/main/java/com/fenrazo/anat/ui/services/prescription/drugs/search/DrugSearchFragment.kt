/*
 * A search screen for drugs. Typed text goes to the view model's search, and the view model's
 * results drive a progress bar, an empty message, the list and an error with retry. The typed text
 * is also handed to the adapter as searchQuery, and a tapped row returns its drug to the previous
 * screen.
 */
package com.fenrazo.anat.ui.services.prescription.drugs.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.DrugSearchAdapter
import app.core.hide
import app.core.onTextChange
import app.core.setBackStackResult
import app.core.setOnClick
import app.core.show
import app.core.showErrorWithRetry
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.practitioner.databinding.FragmentDrugSearchBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Drug search by name, opened from the drug form's name field (argument "drugName" holds what
 * is already there). Picking a drug hands it back to the form under the default result key.
 */
@AndroidEntryPoint
class DrugSearchFragment : Hilt_DrugSearchFragment<FragmentDrugSearchBinding>() {

    override val viewModel: DrugSearchViewModel by viewModels()

    private val adapter = DrugSearchAdapter()

    override fun onBind(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDrugSearchBinding.inflate(inflater, container, false)

    override fun setupViews() = binding?.apply {
        rvDrugs.layoutManager = LinearLayoutManager(requireContext())
        rvDrugs.adapter = adapter
        adapter.onItemClick = { drug -> setBackStackResult(data = drug) }
        // A missing argument or missing key gives an empty field rather than null.
        etSearchDrug.setText(arguments?.getString("drugName").orEmpty())
        etSearchDrug.requestFocus()
    }

    override fun setOnTextChangeListeners() = binding?.apply {
        etSearchDrug.onTextChange { query ->
            adapter.searchQuery = query
            // Blank text, such as "  ", never reaches the view model; the list is just emptied
            // here.
            if (query.isNotBlank()) viewModel.search(query) else adapter.submitList(emptyList())
        }
    }

    override fun setOnClickListeners() {
        binding?.btnClose?.setOnClick { navController.popBackStack() }
    }

    override fun observeUi() {
        viewModel.results.observe(viewLifecycleOwner) { state ->
            if (binding?.etSearchDrug?.text?.isBlank() == true) {
                binding?.progressBar?.hide()
                binding?.tvEmpty?.hide()
                return@observe
            }
            binding?.apply {
                if (state is UiState.Loading) progressBar.show() else progressBar.hide()
                if (state is UiState.Empty) tvEmpty.show() else tvEmpty.hide()
            }
            when (state) {
                is UiState.Success -> adapter.submitList(state.data)
                is UiState.Empty -> adapter.submitList(emptyList())
                is UiState.Error -> showErrorWithRetry(state.error) {
                    // Retry searches whatever the field holds now, which may differ from the text
                    // whose search failed.
                    binding?.etSearchDrug?.text?.toString()?.let { viewModel.search(it) }
                }
                else -> Unit
            }
        }
    }
}
