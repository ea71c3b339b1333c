package com.fenrazo.anat.ui.services.prescription.drugs.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.submitSearchCoroutine
import com.fenrazo.anat.common.base.fragment.BaseViewModel
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.domain.drugs.DrugsRepository
import com.fenrazo.anat.domain.drugs.model.Drug
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Searches drugs by name; results hold the found drugs, Empty when none match.
 */
class DrugSearchViewModel(
    val drugsRepository: DrugsRepository,
    private val dispatcher: CoroutineDispatcher
) : BaseViewModel() {

    val results = MutableLiveData<UiState<List<Drug>>>()

    private var searchJob: Job? = null

    /**
     * A new search cancels the one still running, so late answers to older text never show.
     */
    fun search(query: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch(dispatcher) { submitSearchCoroutine(query) }
    }
}
