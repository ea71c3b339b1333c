/*
 * Loads order sentences from the repository ten per page and gathers them into one list for the
 * fragment. A page 1 call clears the list and cancels loads in flight; a later page appends to the
 * list. Each call publishes Loading or LoadMore, then either Success with all rows so far or
 * Error. The currentPage and totalPages values from the last successful response decide which page
 * can be requested next.
 */
package com.fenrazo.anat.ui.services.prescription.issue.medicine.ordersentence

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenrazo.anat.common.base.fragment.BaseViewModel
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.prescription.PrescriptionRepository
import com.fenrazo.anat.domain.prescription.model.OrderSentence
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrescriptionOrderSentenceViewModel(
    private val prescriptionRepository: PrescriptionRepository,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {
    /*region properties*/
    private val orderSentencesState =
        MutableLiveData<UiState<List<OrderSentence>>>()
    val orderSentences = orderSentencesState as LiveData<UiState<List<OrderSentence>>>

    private val finishState = MutableLiveData<UiState<Unit>>()
    val finishEvent = finishState as LiveData<UiState<Unit>>

    var searchName: String? = null
    var currentPage = 1
    private var totalPages: Int? = null
    private var loadedSentences: MutableList<OrderSentence> = mutableListOf()
    /*endregion*/

    /*region methods*/
    init {
        // The screen starts with the first unfiltered page.
        loadOrderSentences(null, 1)
    }
    /*endregion*/
    fun loadOrderSentences(searchName: String?, pageNumber: Int){
        // With totalPages at 3, a request for page 4 returns here, while page 1 or any page before
        // the first response goes ahead.
        if(totalPages != null && pageNumber != 1 && pageNumber > totalPages!!){
            return
        }
        // A new search drops the page requests still running for the old one.
        if (pageNumber == 1) viewModelScope.coroutineContext.cancelChildren()
        viewModelScope.launch {
            if (pageNumber == 1) {
                this@PrescriptionOrderSentenceViewModel.totalPages = null
                this@PrescriptionOrderSentenceViewModel.searchName = null
                // Drops earlier results so that a new search does not mix with the old one.
                loadedSentences.clear()
                orderSentencesState.postValue(UiState.Loading())
            } else orderSentencesState.postValue(UiState.LoadMore())
            this@PrescriptionOrderSentenceViewModel.searchName = searchName
            // Only the repository call runs on ioDispatcher; the fields below are updated back in
            // viewModelScope.
            when (val response = withContext(ioDispatcher) {
                prescriptionRepository.getOrderSentences(
                    pageNumber,
                    10,
                    searchName
                )
            }) {
                is CallResult.Success -> {
                    this@PrescriptionOrderSentenceViewModel.currentPage = response.data?.currentPage ?: 1
                    this@PrescriptionOrderSentenceViewModel.totalPages = response.data?.pages
                    response.data?.orderSentences?.let(loadedSentences::addAll)
                    // A copy is posted so observers never hold the list that later pages append
                    // to.
                    orderSentencesState.postValue(UiState.Success(loadedSentences.toList()))
                }
                is CallResult.Fail -> {
                    // Rows loaded so far stay in loadedSentences, so a later success appends to
                    // them.
                    orderSentencesState.postValue(UiState.Error(response.error))
                }
            }
        }
    }
}
