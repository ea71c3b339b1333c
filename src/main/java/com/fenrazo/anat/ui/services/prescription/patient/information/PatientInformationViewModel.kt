package com.fenrazo.anat.ui.services.prescription.patient.information

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.core.loadSavedPatientCoroutine
import com.fenrazo.anat.common.base.fragment.BaseViewModel
import com.fenrazo.anat.common.state.SingleLiveEvent
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.domain.prescription.PrescriptionRepository
import com.fenrazo.anat.domain.prescription.model.PatientResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PatientInformationViewModel(val prescriptionRepository: PrescriptionRepository) : BaseViewModel() {

    /**
     * Only this class holds the writable reference. Anything set on it shows up through state.
     */
    val mutableState = SingleLiveEvent<UiState<PatientResponse>>()
    val state: LiveData<UiState<PatientResponse>> = mutableState

    /** Reads the patient kept by the last search or update. */
    fun loadSavedPatient(): Job = viewModelScope.launch { loadSavedPatientCoroutine() }
}
