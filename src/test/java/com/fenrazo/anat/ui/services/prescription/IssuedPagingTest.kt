package com.fenrazo.anat.ui.services.prescription

import android.os.Looper
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.prescription.PrescriptionRepository
import com.fenrazo.anat.domain.prescription.model.IssuedPrescriptionListResponse
import com.fenrazo.anat.ui.services.prescription.list.IssuedPrescriptionsViewModel
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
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

    @Test
    fun laterPagesKeepTheSearch() {
        val asked = mutableListOf<String?>()
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PrescriptionRepository::class.java)) { _, m, args ->
            if (m.name != "getIssuedPrescriptions") throw UnsupportedOperationException(m.name)
            asked += args[2] as String?
            CallResult.Success(IssuedPrescriptionListResponse(args[0] as Int, 2, 20, emptyList()))
        } as PrescriptionRepository
        val viewModel = IssuedPrescriptionsViewModel(repository, Dispatchers.Unconfined)
        viewModel.fetchPrescriptionsPage(1, "Fatima")
        viewModel.fetchPrescriptionsPage(viewModel.currentPage + 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(null, "Fatima", "Fatima"), asked)
    }
}
