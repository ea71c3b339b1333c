/*
 * Holds the patient information screen's state, a SingleLiveEvent of UiState<PatientResponse> that
 * observers read through the read-only state field. loadSavedPatient starts the saved-patient load
 * inside this ViewModel's scope.
 */
package com.fenrazo.anat.ui.services.prescription.patient.information;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import app.core.LoadSavedPatientCoroutineKt;

import com.fenrazo.anat.common.base.fragment.BaseViewModel;
import com.fenrazo.anat.common.state.SingleLiveEvent;
import com.fenrazo.anat.common.state.UiState;
import com.fenrazo.anat.domain.prescription.PrescriptionRepository;
import com.fenrazo.anat.domain.prescription.model.PatientResponse;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class PatientInformationViewModel extends BaseViewModel {

    public final PrescriptionRepository prescriptionRepository;
    public final SingleLiveEvent<UiState<PatientResponse>> mutableState;
    public final LiveData<UiState<PatientResponse>> state;

    public PatientInformationViewModel(final PrescriptionRepository prescriptionRepository) {
        this.prescriptionRepository = prescriptionRepository;
        this.mutableState = new SingleLiveEvent<UiState<PatientResponse>>();
        // Points to the same object as mutableState, but is typed as LiveData so holders of this
        // field cannot post values.
        this.state = this.mutableState;
    }

    /**
     * Reads the patient kept by the last search or update (LoadSavedPatientCoroutine).
     */
    public final Job loadSavedPatient() {
        // Starts immediately with no extra context and passes this ViewModel to the coroutine. The
        // returned Job lets callers cancel or join the load, and clearing the ViewModel cancels
        // viewModelScope along with any load still running.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> LoadSavedPatientCoroutineKt.loadSavedPatientCoroutine(this, continuation));
    }
}
