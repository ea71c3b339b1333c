/*
 * Creates, updates and deletes order sentences through PrescriptionRepository, reporting each step
 * to the screen through one SingleLiveEvent. Each action runs its repository call on the injected
 * background dispatcher inside viewModelScope. It posts Loading first, then either Success with a
 * message string resource paired with the sentence, or Error carrying the failure. The two
 * validate methods guard creation and update: an empty name posts a ValidationError at once and
 * stops, and a form state other than Saved stops without posting anything.
 */
package com.fenrazo.anat.ui.services.prescription.ordersentence.addedit

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fenrazo.anat.common.base.fragment.BaseViewModel
import com.fenrazo.anat.common.state.SingleLiveEvent
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.drugs.model.Drug
import com.fenrazo.anat.domain.identity.model.FormError
import com.fenrazo.anat.domain.prescription.PrescriptionRepository
import com.fenrazo.anat.domain.prescription.model.OrderSentence
import com.fenrazo.anat.ui.services.prescription.drugs.form.DrugFormInteractor
import com.fenrazo.practitioner.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class CreateOrderSentenceViewModel @Inject constructor(
    private val prescriptionRepository: PrescriptionRepository,
    private val background: CoroutineDispatcher
) : BaseViewModel() {

    /**
     * On success this carries a string resource id for the message, paired with the affected
     * sentence; the sentence is null after a delete.
     */
    val uiStateEvent = SingleLiveEvent<UiState<Pair<Int, OrderSentence?>>>()
    /**
     * Read-only view for observers, pointing at the same object as uiStateEvent.
     */
    val uiState: LiveData<UiState<Pair<Int, OrderSentence?>>> = uiStateEvent

    /**
     * Builds a new OrderSentence from the drug's fields and the given name, with no id passed. The
     * Success therefore carries the sentence returned by the repository, not the one built here.
     * Calling this directly skips the name check that validateOrderSentence does.
     */
    fun performCreateOrderSentence(orderSentenceName: String, drug: Drug) =
        viewModelScope.launch(background) {
            // postValue is used because this runs on the background dispatcher, not the main
            // thread.
            uiStateEvent.postValue(UiState.Loading())
            with(drug) {
                OrderSentence(
                    name = orderSentenceName,
                    drugCode = drugCode,
                    displayName = displayName,
                    dose = dose,
                    unit = unit,
                    unitId = unitId,
                    frequency = frequency,
                    frequencyId = frequencyId,
                    duration = duration,
                    durationUnit = durationUnit,
                    indications = indications,
                    instructions = instructions,
                    prn = isPrn,
                    routeOfAdministration = routeOfAdministration
                )
            }.let {
                // Only Success and Fail are matched; a Fail posts Error with its error and no
                // message resource.
                when (val createResult = prescriptionRepository.createOrderSentence(it)) {
                    is CallResult.Success ->
                        uiStateEvent.postValue(UiState.Success(Pair(R.string.order_sentence_created_successfully, createResult.data)))
                    is CallResult.Fail ->
                        uiStateEvent.postValue(UiState.Error(createResult.error))
                }
            }
        }

    /**
     * An empty name is refused with the name field's error; an invalid drug form shows its own
     * errors and nothing is sent.
     */
    fun validateOrderSentence(name: String, state: DrugFormInteractor.State) {
        // The name is checked before the form state, so an empty name is reported even when the
        // form is also invalid.
        if (isNameMissing(name)) return
        if (state is DrugFormInteractor.State.Saved) performCreateOrderSentence(name, state.drug)
    }

    /**
     * Same checks as validateOrderSentence, then the sentence is sent under its id, keeping the
     * original's start.
     */
    fun validateOrderSentenceUpdate(
        id: Long,
        original: OrderSentence,
        name: String,
        state: DrugFormInteractor.State
    ) {
        if (isNameMissing(name)) return
        // Any state other than Saved returns here, before any coroutine starts and without
        // touching uiStateEvent.
        val drug = (state as? DrugFormInteractor.State.Saved)?.drug ?: return
        viewModelScope.launch(background) {
            uiStateEvent.postValue(UiState.Loading())
            val orderSentence = with(drug) {
                // copy keeps every field of original that is not listed below; id comes from the
                // argument, which is also the key passed to updateOrderSentence.
                original.copy(
                    id = id,
                    name = name,
                    drugCode = drugCode,
                    displayName = displayName,
                    dose = dose,
                    unit = unit,
                    unitId = unitId,
                    frequency = frequency,
                    frequencyId = frequencyId,
                    duration = duration,
                    durationUnit = durationUnit,
                    indications = indications,
                    instructions = instructions,
                    prn = isPrn,
                    routeOfAdministration = routeOfAdministration
                )
            }
            // On success the locally built orderSentence is posted, because nothing but error is
            // read from the result.
            when (val result = prescriptionRepository.updateOrderSentence(id, orderSentence)) {
                is CallResult.Success ->
                    uiStateEvent.postValue(UiState.Success(Pair(R.string.order_sentence_updated_successfully, orderSentence)))
                is CallResult.Fail -> uiStateEvent.postValue(UiState.Error(result.error))
            }
        }
    }

    /**
     * Deletes by id without any name or form check; Success pairs the deleted message with null,
     * since no sentence remains to show.
     */
    fun deleteOrderSentence(id: Long) = viewModelScope.launch(background) {
        uiStateEvent.postValue(UiState.Loading())
        when (val result = prescriptionRepository.deleteOrderSentence(id)) {
            is CallResult.Success ->
                uiStateEvent.postValue(UiState.Success(Pair(R.string.order_sentence_deleted_successfully, null)))
            is CallResult.Fail -> uiStateEvent.postValue(UiState.Error(result.error))
        }
    }

    /**
     * Posts the name field's error when the name is empty, as the save-as screen does.
     */
    private fun isNameMissing(name: String): Boolean {
        if (name.isNotEmpty()) return false
        // Written with value on the caller's thread rather than with postValue, unlike the
        // coroutine paths, so it is set before the validate method returns.
        uiStateEvent.value = UiState.ValidationError(
            FormError(fieldName = "order_sentence_name", msgRrsId = R.string.validation_necessary_error)
        )
        return true
    }
}
