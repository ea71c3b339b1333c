/*
 * Holds the dependencies for the prescription details screen and exposes share progress as
 * LiveData. The fragment observes shareState and reacts to Loading, Success (which carries a PDF
 * Uri) and Error states. Writes go to the mutable field, while readers see the same object typed
 * as read-only LiveData.
 */
package com.fenrazo.anat.ui.services.prescription.details;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import app.core.SessionStore;

import android.net.Uri;

import androidx.lifecycle.LiveData;

import com.fenrazo.anat.common.base.fragment.BaseViewModel;
import com.fenrazo.anat.common.state.UiState;
import com.fenrazo.anat.domain.prescription.PrescriptionRepository;

public final class PrescriptionDetailsViewModel extends BaseViewModel {
    public final PrescriptionRepository prescriptionRepository;
    public final SessionStore fileManager;
    public final CoroutineDispatcher ioDispatcher;
    /**
     * The only place share states are written; it starts with no value, so observers receive
     * nothing until a state is posted.
     */
    public final MutableLiveData<UiState<Uri>> mutableShareState = new MutableLiveData<>();
    public final LiveData<UiState<Uri>> shareState;

    public PrescriptionDetailsViewModel(PrescriptionRepository prescriptionRepository, SessionStore fileManager, CoroutineDispatcher ioDispatcher) {
        super();
        // Each checkNotNullParameter throws immediately if a dependency is null, so the view model
        // is never built half-wired.
        Intrinsics.checkNotNullParameter(prescriptionRepository, "prescriptionRepository");
        Intrinsics.checkNotNullParameter(fileManager, "fileManager");
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");

        this.prescriptionRepository = prescriptionRepository;
        this.fileManager = fileManager;
        this.ioDispatcher = ioDispatcher;

        // Both fields refer to the same object; the read-only type only limits what callers of
        // shareState can do.
        this.shareState = this.mutableShareState;
    }
}
