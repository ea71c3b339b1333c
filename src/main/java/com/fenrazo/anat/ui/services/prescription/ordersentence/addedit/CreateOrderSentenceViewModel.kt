package com.fenrazo.anat.ui.services.prescription.ordersentence.addedit

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fenrazo.anat.common.base.fragment.BaseViewModel
import com.fenrazo.anat.common.state.SingleLiveEvent
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.drugs.model.Drug
import com.fenrazo.anat.domain.prescription.PrescriptionRepository
import com.fenrazo.anat.domain.prescription.model.OrderSentence
import com.fenrazo.practitioner.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class CreateOrderSentenceViewModel @Inject constructor(
    private val prescriptionRepository: PrescriptionRepository,
    private val background: CoroutineDispatcher
) : BaseViewModel() {

    private val uiStateEvent = SingleLiveEvent<UiState<Pair<Int, OrderSentence>>>()
    val uiState: LiveData<UiState<Pair<Int, OrderSentence>>> = uiStateEvent

    /**
     * Builds the order sentence from the caller's name plus the drug's fields, and saves it on the
     * background dispatcher.
     */
    fun performCreateOrderSentence(orderSentenceName: String, drug: Drug) =
        viewModelScope.launch(background) {
            // postValue is used because this runs off the main thread. Values posted before the
            // main thread runs collapse to the latest, so Loading may never be seen.
            uiStateEvent.postValue(UiState.Loading())
            with(drug) {
                OrderSentence(
                    name = orderSentenceName,
                    drugCode = drugCode,
                    drugName = displayName,
                    dose = dose,
                    measurementUnit = unit,
                    measurementUnitId = unitId,
                    frequency = frequency,
                    frequencyId = frequencyId,
                    duration = duration,
                    durationUnit = durationUnit,
                    indication = indications,
                    instruction = instructions,
                    prn = isPrn,
                    routeOfAdministration = routeOfAdministration
                )
            }.let {
                // On success, the Pair carries the confirmation message resource and the sentence
                // returned by the repository.
                when (val createResult = prescriptionRepository.createOrderSentence(it)) {
                    is CallResult.Success ->
                        uiStateEvent.postValue(UiState.Success(Pair(R.string.order_sentence_created_successfully, createResult.data)))
                    is CallResult.Fail ->
                        uiStateEvent.postValue(UiState.Error(createResult.error))
                }
            }
        }
}
