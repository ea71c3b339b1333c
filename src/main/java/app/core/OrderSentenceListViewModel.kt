/*
 * Loads order sentences ten per page from the prescription repository, appends each page to
 * loadedSentences and posts the whole list as a UiState. That single LiveData is exposed twice, as
 * orderSentences and as uiState. Page 1 starts a fresh search and is requested at creation with no
 * query, and later pages are refused once they pass the last page the server reported. Local
 * insert, edit and delete change the same list and repost it without a request.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenrazo.anat.common.base.fragment.BaseViewModel
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.prescription.PrescriptionRepository
import com.fenrazo.anat.domain.prescription.model.OrderSentence
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderSentenceListViewModel(
    private val prescriptionRepository: PrescriptionRepository,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    private val mutableOrderSentences =
        MutableLiveData<UiState<List<OrderSentence>>>()
    val orderSentences: LiveData<UiState<List<OrderSentence>>> = mutableOrderSentences
    val uiState: LiveData<UiState<List<OrderSentence>>> = mutableOrderSentences
    private val unusedEvent = MutableLiveData<Any>()
    @JvmField
    var page = 1
    private var searchQuery: String? = null
    private var totalPages: Int? = null
    private var loadedSentences = mutableListOf<OrderSentence>()

    init {
        loadOrderSentences(1, null)
    }

    fun loadOrderSentences(page: Int, search: String?) {
        // A page past the last known one does nothing: with totalPages at 3, page 4 returns at
        // once. Page 1 always passes, and so does any page requested before totalPages is known.
        totalPages?.let { if (page == 1 || page <= it) it else return }
        if (page == 1) {
            loadedSentences = mutableListOf()
            totalPages = null
            searchQuery = search
        }
        // Later pages keep the query of the first one.
        val query = if (page == 1) search else search ?: searchQuery
        mutableOrderSentences.postValue(
            if (page > 1) {
                UiState.LoadMore()
            } else {
                UiState.Loading()
            }
        )
        viewModelScope.launch {
            when (val result = withContext(ioDispatcher) {
                prescriptionRepository.getOrderSentences(page, 10, query)
            }) {
                is CallResult.Success -> {
                    this@OrderSentenceListViewModel.page = result.data?.currentPage ?: 1
                    totalPages = result.data?.pages
                    // A success without a list ends here and posts nothing, so the Loading or
                    // LoadMore state stays.
                    val sentences = result.data?.orderSentences ?: return@launch
                    loadedSentences.addAll(sentences)
                    mutableOrderSentences.postValue(
                        if (loadedSentences.isEmpty()) {
                            UiState.Empty()
                        } else {
                            // Success carries a copy of every page loaded so far: the list
                            // differ ignores a list it already holds.
                            UiState.Success(loadedSentences.toList())
                        }
                    )
                }
                is CallResult.Fail -> {
                    // Sentences already loaded are kept for the next success.
                    mutableOrderSentences.postValue(UiState.Error(result.error))
                }
            }
        }
    }

    fun loadPage(page: Int, search: String?) = loadOrderSentences(page, search)

    /** A sentence just created shows first in the list. */
    fun insertNewOrderSentence(orderSentence: OrderSentence) {
        loadedSentences.add(0, orderSentence)
        postLoaded()
    }

    /** The edited sentence replaces the one with its id. */
    fun updateOrderSentence(orderSentence: OrderSentence) {
        // An id that is not in the list changes nothing, but the list is still posted.
        val index = loadedSentences.indexOfFirst { it.id == orderSentence.id }
        if (index >= 0) loadedSentences[index] = orderSentence
        postLoaded()
    }

    fun deleteOrderSentence(orderSentence: OrderSentence) {
        // Removes every entry with that id, not just the first one.
        loadedSentences.removeAll { it.id == orderSentence.id }
        postLoaded()
    }

    private fun postLoaded() {
        // Uses setValue, so callers of these edit methods must be on the main thread, unlike the
        // loads, which post.
        mutableOrderSentences.value =
            if (loadedSentences.isEmpty()) UiState.Empty() else UiState.Success(loadedSentences.toList())
    }
}
