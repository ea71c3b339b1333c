/*
 * Drives the issued-prescriptions view model against a proxy repository that answers only
 * getIssuedPrescriptions, records what it was asked and returns a canned page. With the unconfined
 * dispatcher the loads start on the calling thread, and draining the main looper delivers what
 * they set there.
 */
package com.fenrazo.anat.ui.services.prescription

import android.os.Looper
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.prescription.PrescriptionRepository
import com.fenrazo.anat.domain.prescription.model.IssuedPrescriptionListResponse
import com.fenrazo.anat.ui.services.prescription.list.IssuedPrescriptionsViewModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** Paging the issued list keeps the search: page 2 of "Fatima" is not page 2 of everything. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IssuedPagingTest {

    /**
     * args holds the call's arguments in declared order; the tests read index 0 as the page and
     * index 2 as the search text.
     */
    private fun repository(answer: (Array<Any?>) -> IssuedPrescriptionListResponse) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PrescriptionRepository::class.java)) { _, m, args ->
            if (m.name != "getIssuedPrescriptions") throw UnsupportedOperationException(m.name)
            // Any other repository method throws with its name, so an unexpected call fails the
            // test.
            CallResult.Success(answer(args))
        } as PrescriptionRepository

    @Test
    fun laterPagesKeepTheSearch() {
        val asked = mutableListOf<String?>()
        val repository = repository { args ->
            asked += args[2] as String?
            IssuedPrescriptionListResponse(args[0] as Int, 2, 20, emptyList())
        }
        val viewModel = IssuedPrescriptionsViewModel(repository, Dispatchers.Unconfined)
        viewModel.fetchPrescriptionsPage(1, "Fatima")
        viewModel.fetchPrescriptionsPage(viewModel.currentPage + 1)
        shadowOf(Looper.getMainLooper()).idle()
        // Three calls are expected: first the view model's own initial load with no search (null),
        // then page 1 and page 2, both carrying the search text.
        assertEquals(listOf(null, "Fatima", "Fatima"), asked)
    }

    @Test
    fun aPageWithoutAListEndsTheLoading() {
        // The page JSON carries no list field at all; the test expects the initial load to end in
        // Empty rather than an error or endless loading.
        val page = Gson().fromJson("""{"current_page":1,"pages":1,"total":0}""", IssuedPrescriptionListResponse::class.java)
        val viewModel = IssuedPrescriptionsViewModel(repository { page }, Dispatchers.Unconfined)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.uiState.value.toString(), viewModel.uiState.value is UiState.Empty)
    }
}
