/*
 * Loads a patient's medication history page by page and exposes it as one growing list through
 * state. Each loadPage call fetches ten items for the saved patient on ioDispatcher and appends
 * them to prescriptions. Page 1 first cancels pending loads and clears the list and totalPages, so
 * later pages build on that fresh start. The first page is requested as soon as the view model is
 * created.
 */
package com.fenrazo.anat.ui.services.prescription.patient.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenrazo.anat.common.base.fragment.BaseViewModel
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.prescription.PrescriptionRepository
import com.fenrazo.anat.domain.prescription.model.PatientResponse
import com.fenrazo.anat.domain.prescription.model.Prescription
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MedicationHistoryViewModel(
    private val prescriptionRepository: PrescriptionRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : BaseViewModel() {

    private val stateLiveData = MutableLiveData<UiState<List<Prescription>>>()

    val state: LiveData<UiState<List<Prescription>>> = stateLiveData

    /**
     * Holds the rows from every page loaded since the last page-1 reset, in the order they
     * arrived.
     */
    private val prescriptions = mutableListOf<Prescription>()

    /**
     * Null until a response arrives, and while it is null no upper page bound is checked.
     */
    private var totalPages: Int? = null
    var currentPage: Int = 1

    init {
        loadPage(1)
    }

    fun loadPage(targetPage: Int) {
        // Stop once the last known page has been passed
        if (totalPages != null && targetPage != 1)
            // For example, with totalPages 3, a targetPage of 4 returns here. Page 1 is never
            // blocked, so a refresh always runs.
            if (targetPage > totalPages!!) return

        if (targetPage == 1) {
            // Cancels any page still loading, so a stale response cannot append to the list
            // cleared below.
            viewModelScope.coroutineContext.cancelChildren()
            stateLiveData.postValue(UiState.Loading())
            totalPages = null
            prescriptions.clear()
        }

        viewModelScope.launch {
            stateLiveData.postValue(UiState.LoadMore())
            val patientResponse =
                (prescriptionRepository.getSavedPatient() as CallResult.Success<PatientResponse>).data

            val nationalId = patientResponse?.patient?.nationalId
            val dob = patientResponse?.patient?.dateOfBirth

            // Only the repository call runs on ioDispatcher, and the resulting state is posted
            // from viewModelScope.
            when (val result = withContext(ioDispatcher) {
                prescriptionRepository.getMedicationsHistory(targetPage, 10, nationalId, dob)
            }) {
                is CallResult.Success -> {
                    // Falls back to 1 when the response has no page number, so the next
                    // end-of-list scroll asks for page 2.
                    currentPage = result.data?.currentPage ?: 1
                    totalPages = result.data?.pages

                    // A response with no list adds nothing, and the state reflects the rows so far.
                    result.data?.data?.let(prescriptions::addAll)

                    val newState: UiState<List<Prescription>> = when (prescriptions.isEmpty()) {
                        true -> UiState.Empty()
                        // Success holds a copy of every page loaded so far.
                        false -> UiState.Success(prescriptions.toList())
                    }
                    stateLiveData.postValue(newState)
                }
                is CallResult.Fail -> stateLiveData.postValue(UiState.Error(result.error))
            }
        }
    }
}
