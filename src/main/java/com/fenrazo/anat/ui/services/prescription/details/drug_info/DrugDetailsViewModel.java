/*
 * Holds the prescription repository and a LiveData of UI state for the drug details screen. The
 * constructor rejects null arguments through Kotlin's parameter checks and leaves uiState without
 * a value.
 */
package com.fenrazo.anat.ui.services.prescription.details.drug_info;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

import com.fenrazo.anat.common.base.fragment.BaseViewModel;
import com.fenrazo.anat.common.state.UiState;
import com.fenrazo.anat.domain.prescription.PrescriptionRepository;
import com.fenrazo.anat.domain.prescription.model.Prescription;

import java.util.List;

public final class DrugDetailsViewModel extends BaseViewModel {

    /**
     * Has no value until one is set, so observers get nothing from it at first.
     */
    public final MutableLiveData<UiState<List<Prescription>>> uiState;

    public final PrescriptionRepository prescriptionRepository;

    public DrugDetailsViewModel(PrescriptionRepository prescriptionRepository, CoroutineDispatcher ioDispatcher) {
        super();
        Intrinsics.checkNotNullParameter(prescriptionRepository, "prescriptionRepository");
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        this.prescriptionRepository = prescriptionRepository;
        this.uiState = new MutableLiveData<>();
    }
}
