/*
 * Runs the drug search view model against a hand-written repository that answers every name search
 * with one fixed result and records the name it was asked for; the unit and frequency lookups
 * throw. search() builds a fresh model per case, runs one query on the unconfined dispatcher,
 * drains the main looper and returns the results state, after checking that the query reached the
 * repository unchanged.
 */
package com.fenrazo.anat.ui.services.prescription.drugs

import android.os.Looper
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.data.common.model.remote.ErrorObject
import com.fenrazo.anat.domain.drugs.DrugsRepository
import com.fenrazo.anat.domain.drugs.model.DrugFrequencyListResponse
import com.fenrazo.anat.domain.drugs.model.DrugListSearchResponse
import com.fenrazo.anat.domain.drugs.model.DrugSearch
import com.fenrazo.anat.domain.drugs.model.DrugUnitListResponse
import com.fenrazo.anat.ui.services.prescription.drugs.search.DrugSearchViewModel
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Drug search by name: found drugs, nothing found, and a server error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DrugSearchViewModelTest {

    private class Repository(val answer: CallResult<DrugListSearchResponse>) : DrugsRepository {
        var asked: String? = null
        override suspend fun getDrugUnitTypes(): CallResult<DrugUnitListResponse> = throw UnsupportedOperationException()
        override suspend fun getDrugFrequencyTypes(): CallResult<DrugFrequencyListResponse> = throw UnsupportedOperationException()
        /**
         * The name is recorded before the fixed answer is returned, whatever the name is.
         */
        override suspend fun searchByName(name: String) = answer.also { asked = name }
    }

    private fun search(answer: CallResult<DrugListSearchResponse>, query: String = "para"): UiState<*>? {
        val repository = Repository(answer)
        val viewModel = DrugSearchViewModel(repository, Dispatchers.Unconfined)
        viewModel.search(query)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(query, repository.asked)
        return viewModel.results.value
    }

    @Test
    fun foundDrugsAreListed() {
        val state = search(CallResult.Success(DrugListSearchResponse(listOf(DrugSearch(id = 1, displayName = "Paracetamol")))))
        // The repository returns DrugSearch entries, but the state is expected to hold Drug
        // objects, so the view model must map each result before publishing it.
        assertEquals(listOf("Paracetamol"), (state as UiState.Success<*>).data.let { it as List<*> }.map { (it as com.fenrazo.anat.domain.drugs.model.Drug).displayName })
    }

    @Test
    fun noMatchShowsTheEmptyStateAndErrorsCarryTheServerMessage() {
        // An empty success is expected to give the Empty state, not Success with an empty list.
        assertTrue(search(CallResult.Success(DrugListSearchResponse(emptyList())), "zzz") is UiState.Empty)
        val error = ErrorObject(code = 500, message = "Server error")
        // The error object of a failed call is expected to reach the Error state unchanged.
        assertEquals(error, (search(CallResult.Fail(error)) as UiState.Error<*>).error)
    }
}
