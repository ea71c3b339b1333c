/*
 * Loads issued prescriptions page by page from PrescriptionRepository on ioDispatcher and collects
 * them in one list that is published through uiState. Page 1 is a reset: it cancels pending loads,
 * clears the list and page count, and stores the search query. Later pages reuse that stored query
 * and append to the list. The page count from the last successful response limits later page
 * requests. Construction loads page 1 with no query.
 */
package com.fenrazo.anat.ui.services.prescription.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenrazo.anat.common.base.fragment.BaseViewModel
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.prescription.PrescriptionRepository
import com.fenrazo.anat.domain.prescription.model.Prescription
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class IssuedPrescriptionsViewModel @Inject constructor(
    private val repository: PrescriptionRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : BaseViewModel() {

    /**
     * Written only with postValue, so it may be set from any coroutine thread.
     */
    private val issuedState = MutableLiveData<UiState<List<Prescription>>>()
    val uiState: LiveData<UiState<List<Prescription>>> = issuedState

    /**
     * The rows from all pages loaded since the last page-1 reset; a copy is posted so observers
     * never hold this mutable list.
     */
    private var prescriptions = mutableListOf<Prescription>()

    /**
     * Stays null until a successful response arrives, and while it is null every page number is
     * allowed.
     */
    private var pageCount: Int? = null
    private var query: String? = null
    var currentPage = FIRST_PAGE
        private set

    init {
        fetchPrescriptionsPage(FIRST_PAGE)
    }

    fun fetchPrescriptionsPage(nextPage: Int, searchQuery: String? = null) {
        // Pages past the last known one are skipped; the first page is always loaded.
        nextPage.takeUnless {
            // With pageCount 5, nextPage 6 gives takeIf 5, which is non-null, and 6 differs from
            // 1, so takeUnless yields null and nothing is fetched.
            pageCount?.takeIf { pageNumber -> nextPage > pageNumber } != null && FIRST_PAGE != nextPage
        }?.also { pageNumber ->
            if (pageNumber == FIRST_PAGE) {
                // Cancels loads still in flight, so an earlier request cannot append to the list
                // after it is cleared.
                viewModelScope.coroutineContext.cancelChildren()
                issuedState.postValue(UiState.Loading())
                pageCount = null
                prescriptions.clear()
            }

            viewModelScope.launch {
                // Posted for every fetch, page 1 included, right after any Loading; the screen
                // treats both states alike.
                issuedState.postValue(UiState.LoadMore())
                when (val result = withContext(ioDispatcher) {
                    repository.getIssuedPrescriptions(
                        pageNumber,
                        PAGE_ITEMS_COUNT,
                        // Later pages (end of scroll) continue the search that page 1 started.
                        if (pageNumber == FIRST_PAGE) searchQuery.also { query = it } else query,
                    )
                }) {
                    is CallResult.Success -> {
                        // Falls back to page 1 when the response carries no data, so the next
                        // end-of-scroll request asks for page 2.
                        currentPage = result.data?.currentPage ?: FIRST_PAGE
                        pageCount = result.data?.pages
                        // With no list in the response nothing is added, and the state reflects the
                        // items loaded so far.
                        result.data?.prescriptions?.run(prescriptions::addAll)
                        issuedState.postValue(
                            if (prescriptions.isNullOrEmpty()) UiState.Empty() else UiState.Success(prescriptions.toList())
                        )
                    }
                    is CallResult.Fail -> {
                        // On failure the list, currentPage, pageCount and query keep their values,
                        // so a later request continues from the same point.
                        issuedState.postValue(UiState.Error(result.error))
                    }
                }
            }
        }
    }

    companion object {
        private const val FIRST_PAGE = 1
        /**
         * The page size sent to the repository with each request.
         */
        private const val PAGE_ITEMS_COUNT = 10
    }
}
