package com.fenrazo.anat.ui.services.prescription.details.general_info

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.core.handlePrescriptionCoroutine
import app.core.lockPrescriptionCoroutine
import app.core.voidPrescriptionCoroutine
import com.fenrazo.anat.common.base.fragment.BaseViewModel
import com.fenrazo.anat.common.state.SingleLiveEvent
import com.fenrazo.anat.data.common.model.remote.ErrorObject
import com.fenrazo.anat.domain.identity.IdentityRepository
import com.fenrazo.anat.domain.prescription.PrescriptionRepository
import com.fenrazo.anat.domain.prescription.model.Prescription
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds the identity and prescription repositories plus the IO dispatcher, and publishes screen
 * events through a SingleLiveEvent.
 */
class GeneralDetailsViewModel(
    val identityRepository: IdentityRepository,
    val prescriptionRepository: PrescriptionRepository,
    val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    val events = SingleLiveEvent<Event>()

    /**
     * The same object as events, typed as LiveData so outside code can only observe it.
     */
    val uiEvents: LiveData<Event> = events

    /** Decides which of update, void and reissue this practitioner may use. */
    fun handlePrescription(prescription: Prescription): Job =
        viewModelScope.launch(ioDispatcher) { handlePrescriptionCoroutine(this@GeneralDetailsViewModel, prescription) }

    /** Takes the update lock; a missing id is not sent. */
    fun lockPrescription(id: String?): Job? =
        id?.let { viewModelScope.launch(ioDispatcher) { lockPrescriptionCoroutine(this@GeneralDetailsViewModel, it) } }

    fun voidPrescription(prescription: Prescription): Job? =
        prescription.id?.let { viewModelScope.launch(ioDispatcher) { voidPrescriptionCoroutine(this@GeneralDetailsViewModel, it) } }

    /**
     * Closed set of screen events.
     */
    sealed class Event {
        object Reset : Event()
        data class Error(val error: ErrorObject) : Event()
        object Done : Event()
        data class UpdatePrescription(val lockId: String?) : Event()
        data class ActionsUnavailable(val prescription: Prescription) : Event()
        /**
         * Same shape as ActionsUnavailable but a separate type, so observers must branch on the
         * class, not the payload.
         */
        data class ReissueAvailable(val prescription: Prescription) : Event()
    }
}
