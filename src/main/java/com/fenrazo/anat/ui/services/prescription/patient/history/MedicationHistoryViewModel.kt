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
import kotlinx.coroutines.launch

class MedicationHistoryViewModel(
    private val prescriptionRepository: PrescriptionRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : BaseViewModel() {

    private val stateLiveData = MutableLiveData<UiState<List<Prescription>>>()

    val state: LiveData<UiState<List<Prescription>>> = stateLiveData

    private val prescriptions = mutableListOf<Prescription>()

    private var totalPages: Int? = null
    var currentPage: Int = 1

    init {
        loadPage(1)
    }

    fun loadPage(targetPage: Int) {
        // Stop once the last known page has been passed
        if (totalPages != null && targetPage != 1)
            if (targetPage > totalPages!!) return

        // Page 1 resets the list and page count so a refresh does not append to stale rows.
        if (targetPage == 1) {
            stateLiveData.postValue(UiState.Loading())
            totalPages = null
            prescriptions.clear()
        }

        viewModelScope.launch(ioDispatcher) {
            stateLiveData.postValue(UiState.LoadMore())
            val patientResponse =
                (prescriptionRepository.getSavedPatient() as CallResult.Success<PatientResponse>).data

            val nationalId = patientResponse?.patient?.nationalId
            val dob = patientResponse?.patient?.dateOfBirth

            // Pages are requested 10 items at a time.
            when (val result = prescriptionRepository.getMedicationsHistory(targetPage, 10, nationalId, dob)) {
                is CallResult.Success -> {
                    // The page number comes from the response, so the next scroll requests one
                    // past what the server returned.
                    currentPage = result.data?.currentPage ?: 1
                    totalPages = result.data?.pages

                    // A response with no list ends here without posting a new state.
                    prescriptions.addAll(result.data?.data ?: return@launch)

                    val newState: UiState<List<Prescription>> = when (prescriptions.isEmpty()) {
                        true -> UiState.Empty()
                        // Success holds the shared list that later pages keep appending to.
                        false -> UiState.Success(prescriptions)
                    }
                    stateLiveData.postValue(newState)
                }
                is CallResult.Fail -> stateLiveData.postValue(UiState.Error(result.error))
            }
        }
    }
}
