package app.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenrazo.anat.common.PrescriptionTypes
import com.fenrazo.anat.common.base.fragment.BaseViewModel
import com.fenrazo.anat.common.state.SingleLiveEvent
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.data.common.model.remote.ErrorObject
import com.fenrazo.anat.domain.drugs.model.Drug
import com.fenrazo.anat.domain.prescription.PrescriptionRepository
import com.fenrazo.anat.domain.prescription.mapper.toDiagnosisListRequest
import com.fenrazo.anat.domain.prescription.mapper.toPrescriptionDrugRequestList
import com.fenrazo.anat.domain.prescription.model.DiagnosisItem
import com.fenrazo.anat.domain.prescription.model.PatientResponse
import com.fenrazo.anat.domain.prescription.model.Prescription
import com.fenrazo.anat.domain.prescription.model.PrescriptionUpdateBody
import com.fenrazo.anat.domain.prescription.model.PrescriptionUpdateRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * State for the prescription screen, with one live stream per kind of UI output: actions, events,
 * notices, dialogs, button text, errors, messages, drugs and diagnoses.
 */
class PrescriptionViewModel(
    val prescriptionRepository: PrescriptionRepository,
    val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {
    /**
     * Nullable; closePrescription handles the unset case.
     */
    var prescription: Prescription? = null
    val actions = MutableLiveData<ViewAction>()
    val events = SingleLiveEvent<ViewEvent>()
    val notices = SingleLiveEvent<Notice>()
    val dialogs = MutableLiveData<DialogState>()
    val buttonEvents = SingleLiveEvent<ButtonState>()
    val errors = SingleLiveEvent<ErrorState>()
    val messageState = MutableLiveData<Pair<Int, String?>>()
    val drugs = MutableLiveData<List<Drug>>()
    val diagnoses = MutableLiveData<List<DiagnosisItem>>()

    /**
     * Closing an UPDATE releases the prescription's lock first (on ioDispatcher). Any other type,
     * or no prescription, only posts a close event.
     */
    fun closePrescription() {
        if (prescription?.type != PrescriptionTypes.UPDATE) {
            // The event may carry a null prescription.
            events.postValue(ViewEvent.OnCloseButtonClick(prescription))
        } else {
            viewModelScope.launch(ioDispatcher) { submitPrescriptionJob() }
        }
    }

    /**
     * Releases the update lock, then closes. A failed unlock still closes: the lock expires on
     * the server.
     */
    private suspend fun submitPrescriptionJob() {
        prescription?.let { p ->
            p.id?.let { prescriptionRepository.unlockPrescription(it, p.lockId) }
        }
        events.postValue(ViewEvent.OnCloseButtonClick(prescription))
    }

    /**
     * Rejects a null list and returns this for chaining.
     */
    fun setDiagnoses(diagnosis: List<DiagnosisItem>): PrescriptionViewModel {
        diagnoses.value = diagnosis
        return this
    }

    /**
     * Unlike setDiagnoses, a null list is ignored and the previous value is kept.
     */
    fun setDrugs(list: List<Drug>?): PrescriptionViewModel {
        if (list != null) drugs.value = list
        return this
    }

    /**
     * Replaces the drug with the same id, otherwise appends it.
     */
    fun addDrug(drug: Drug) {
        val list = drugs.value.orEmpty().toMutableList()
        val index = list.indexOfFirst { it.id == drug.id }
        if (index >= 0) list[index] = drug else list.add(drug)
        drugs.value = list
    }

    /**
     * A row inside the list may be removed (the screen removes it on the event); any other
     * position is refused without a message.
     */
    fun removeDrug(position: Int) {
        if (position in drugs.value.orEmpty().indices) {
            events.value = ViewEvent.OnEnableRemovingMedicines(position)
        } else {
            errors.value = ErrorState.ShowMedicineRemovingError(null)
        }
    }

    fun saveDrugs(list: List<Drug>) {
        drugs.value = list
    }

    suspend fun issuePrescription() = generateReferenceId(this)

    suspend fun reIssuePrescription() = ReIssuePrescriptionCoroutine(this).run()

    /**
     * Sends the edited diagnoses and drugs under the lock taken when the update started.
     */
    suspend fun updatePrescription() {
        val current = prescription ?: return
        val body = PrescriptionUpdateBody(
            "",
            diagnoses.value?.toDiagnosisListRequest(),
            drugs.value?.toPrescriptionDrugRequestList()
        )
        when (val res = prescriptionRepository.updatePrescription(
            current.id ?: "", current.lockId, PrescriptionUpdateRequest(body))) {
            is CallResult.Success -> actions.postValue(ViewAction.OnUpdatePrescription(res.data?.data))
            is CallResult.Fail -> errors.postValue(ErrorState.ShowError(res.error))
        }
    }

    /**
     * Screen actions. Each one carries one field and compares by it alone.
     */
    sealed class ViewAction {
        data class OnIssuePrescription(val prescription: Prescription?) : ViewAction()
        data class OnReIssuePrescription(val prescription: Prescription?) : ViewAction()
        data class OnUpdatePrescription(val prescription: Prescription?) : ViewAction()
        data class OnLoadPatientInfo(val patient: PatientResponse?) : ViewAction()
    }

    /**
     * Events posted to the screen. Events without parameters are singletons.
     */
    sealed class ViewEvent {
        object OnResetPrescription : ViewEvent()
        data class OnEnableRemovingMedicines(val itemPosition: Int) : ViewEvent()
        data class OnCloseButtonClick(val prescription: Prescription?) : ViewEvent()
    }

    /**
     * Notices; the only shown one carries no data.
     */
    sealed class Notice {
        object OnNoticeShown : Notice()
    }

    /**
     * Dialog states; the only shown one carries no data.
     */
    sealed class DialogState {
        object OnDialogDismissed : DialogState()
    }

    /**
     * Button states carrying a text resource id.
     */
    sealed class ButtonState {
        data class ShowSuitableButtonText(val buttonTextRes: Int) : ButtonState()
    }

    /**
     * Error states, either a nullable message resource or an error object.
     */
    sealed class ErrorState {
        data class ShowMedicineRemovingError(val messageRes: Int?) : ErrorState()
        data class ShowError(val error: ErrorObject) : ErrorState()
    }
}
