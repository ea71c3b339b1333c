/*
 * Fetches serology results from the practitioner repository on a background dispatcher and exposes
 * them as UI state. Loading starts on construction and can be re-run; each run posts Loading, then
 * Error on failure, Empty when no valid results remain, or Success with the filtered list.
 */
package com.fenrazo.anat.ui.serology

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenrazo.anat.common.base.fragment.BaseViewModel
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.practitioner.PractitionerRepository
import com.fenrazo.anat.domain.serology.mapper.SerologyMapperKt.isInvalidSerologyTestStatus
import com.fenrazo.anat.domain.serology.model.SerologyResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class SerologyTestViewModel(
    val practitionerRepository: PractitionerRepository,
    val background: CoroutineDispatcher
) : BaseViewModel() {

    private val mutableState = MutableLiveData<UiState<List<SerologyResult>>>()

    val state: LiveData<UiState<List<SerologyResult>>> = mutableState

    init {
        loadSerologyResults()
    }

    /**
     * postValue is used because this runs off the main thread; each call launches a separate
     * coroutine.
     */
    fun loadSerologyResults() = viewModelScope.launch(background) {

        mutableState.postValue(UiState.Loading())

        val newState: UiState<List<SerologyResult>> = when (val result = practitionerRepository.getSerologyResults()) {
            is CallResult.Fail -> UiState.Error(result.error)
            is CallResult.Success -> {
                val response = result.data
                // toMutableList makes a new list, so removeIf doesn't change the response's list;
                // a null response or field gives null.
                val list = response?.serologyResults?.toMutableList()

                list?.removeIf { isInvalidSerologyTestStatus(it.status) }

                // If all three results have an invalid status, the list is empty and the state is
                // Empty.
                if (list.isNullOrEmpty()) UiState.Empty() else UiState.Success(list)
            }
        }

        mutableState.postValue(newState)
    }
}
