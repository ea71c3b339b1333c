/*
 * Tests how the drug form view model loads its unit and frequency lists and publishes field
 * errors, using a fake repository that returns fixed results for both lookups and throws on name
 * search. The view model gets a dispatcher whose executor drops every task, so nothing it launches
 * there runs; instead the test drives the load through LoadFormDataCoroutine inside runBlocking,
 * then drains the main looper and reads formState.
 */
package com.fenrazo.anat.ui.services.prescription.drugs

import android.os.Looper
import app.core.DrugDoseErrorSetter
import app.core.LoadFormDataCoroutine
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.data.common.model.remote.ErrorObject
import com.fenrazo.anat.domain.drugs.DrugsRepository
import com.fenrazo.anat.domain.drugs.model.DrugFrequencyListResponse
import com.fenrazo.anat.domain.drugs.model.DrugFrequencyType
import com.fenrazo.anat.domain.drugs.model.DrugListSearchResponse
import com.fenrazo.anat.domain.drugs.model.DrugUnitListResponse
import com.fenrazo.anat.domain.drugs.model.DrugUnitType
import com.fenrazo.anat.domain.drugs.model.DrugsFormData
import com.fenrazo.anat.ui.services.prescription.drugs.form.DrugsFormViewModel
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Executor

/** The drug form's units and frequencies, and its field errors. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DrugsFormViewModelTest {

    private class Repository(
        val units: CallResult<DrugUnitListResponse>,
        val frequencies: CallResult<DrugFrequencyListResponse>
    ) : DrugsRepository {
        override suspend fun getDrugUnitTypes() = units
        override suspend fun getDrugFrequencyTypes() = frequencies
        override suspend fun searchByName(name: String): CallResult<DrugListSearchResponse> =
            throw UnsupportedOperationException()
    }

    // Nothing runs on it: the test runs the load itself.
    private val idle = Executor { }.asCoroutineDispatcher()

    private fun load(units: CallResult<DrugUnitListResponse>, frequencies: CallResult<DrugFrequencyListResponse>): Any? {
        val viewModel = DrugsFormViewModel(Repository(units, frequencies), idle)
        // LoadFormDataCoroutine(viewModel) is invoked as a function, and runBlocking waits for it,
        // so any retries end before the state is read.
        runBlocking { LoadFormDataCoroutine(viewModel)() }
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.formState.value
    }

    @Test
    fun unitsAndFrequenciesFillTheForm() {
        val state = load(
            CallResult.Success(DrugUnitListResponse(listOf(DrugUnitType(1, "mg")))),
            CallResult.Success(DrugFrequencyListResponse(listOf(DrugFrequencyType(2, "Every 8 hours"))))
        ) as UiState.Success<*>
        // Each list must hold exactly the one item the fake returned; single() throws if there are
        // none or more.
        val data = state.data as DrugsFormData
        assertEquals("mg", data.unitTypeList.single().name)
        assertEquals("Every 8 hours", data.frequencyTypeList.single().name)
    }

    @Test
    fun failedUnitsShowTheirErrorAfterTheRetries() {
        val error = ErrorObject(code = 503, message = "Unavailable")
        // The fake returns the same failure on every call, so however many retries run, units fail
        // and their error is expected even though frequencies succeed.
        val state = load(
            CallResult.Fail(error),
            CallResult.Success(DrugFrequencyListResponse(emptyList()))
        ) as UiState.Error<*>
        assertEquals(error, state.error)
    }

    @Test
    fun aFieldErrorReachesTheForm() {
        // Empty Success results are enough here: only updateErrors is exercised, and nothing the
        // model launches runs.
        val viewModel = DrugsFormViewModel(Repository(CallResult.Success(), CallResult.Success()), idle)
        // DrugDoseErrorSetter is expected to flag the field named dose in validationState.
        viewModel.updateErrors(DrugDoseErrorSetter)
        assertEquals("dose", (viewModel.validationState.value as UiState.ValidationError<*>).formError.fieldName)
    }
}
