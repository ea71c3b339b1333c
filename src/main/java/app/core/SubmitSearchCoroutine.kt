/*
 * Searches drugs by name and reports progress through the results LiveData: Loading first, then
 * Success with the mapped drugs, Empty, or Error.
 */
package app.core

import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.drugs.mapper.mapToDrug
import com.fenrazo.anat.ui.services.prescription.drugs.search.DrugSearchViewModel

suspend fun DrugSearchViewModel.submitSearchCoroutine(searchQuery: String) {
    results.postValue(UiState.Loading())
    when (val drugsResult = drugsRepository.searchByName(searchQuery)) {
        is CallResult.Success -> {
            // Missing data, a null list or an empty list all lead to Empty.
            if (drugsResult.data?.drugList?.isNotEmpty() == true) {
                val value = drugsResult.data ?: return
                results.postValue(
                    UiState.Success(value.drugList?.map {
                        // Each remote entry is converted with mapToDrug, and the order is kept.
                        it.mapToDrug()
                    } ?: return)
                )
            } else {
                results.postValue(UiState.Empty())
            }
        }
        is CallResult.Fail -> {
            // The failure's error is passed on unchanged inside Error.
            results.postValue(UiState.Error(drugsResult.error))
        }
    }
}
