package com.fenrazo.anat.ui.services.prescription.drugs.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.LoadFormDataCoroutine
import com.fenrazo.anat.common.base.fragment.BaseViewModel
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.domain.drugs.DrugsRepository
import com.fenrazo.anat.domain.drugs.model.Drug
import com.fenrazo.anat.domain.drugs.model.DrugDuration
import com.fenrazo.anat.domain.drugs.model.DrugFrequencyType
import com.fenrazo.anat.domain.drugs.model.DrugUnitType
import com.fenrazo.anat.domain.drugs.model.DrugsFormData
import com.fenrazo.anat.domain.identity.model.FormError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Holds the drug being edited in the drug form, the spinner choices and the unit and frequency
 * lists the form offers.
 */
class DrugsFormViewModel(
    val drugsRepository: DrugsRepository,
    private val dispatcher: CoroutineDispatcher
) : BaseViewModel() {

    val formState = MutableLiveData<UiState<DrugsFormData>>()

    private val validationEvents = MutableLiveData<UiState<Unit>>()
    val validationState: LiveData<UiState<Unit>> = validationEvents

    private val selectedDrug = MutableLiveData<Drug?>()
    val drugState: LiveData<Drug?> = selectedDrug

    private val clickable = MutableLiveData<Boolean?>()
    val clickableState: LiveData<Boolean?> = clickable

    val processingState = MutableLiveData<Boolean>()
    val submitState = MutableLiveData<UiState<Unit>>()

    var drug = Drug()
    var selectedUnitType: DrugUnitType? = null
    var selectedFrequencyType: DrugFrequencyType? = null
    var selectedDuration: DrugDuration? = null

    init {
        loadFormData()
    }

    fun loadFormData() {
        viewModelScope.launch(dispatcher) { LoadFormDataCoroutine(this@DrugsFormViewModel)() }
    }

    fun updateDrug(block: Drug.() -> Unit) {
        drug.block()
    }

    /**
     * Set, not posted: validation reports each invalid field in one pass on the main thread, and
     * every report must reach the form.
     */
    fun updateErrors(block: FormError.() -> Unit) {
        validationEvents.value = UiState.ValidationError(FormError().apply(block))
    }

    /**
     * A copy is edited, so the caller's drug stays as it was until the form is saved.
     */
    fun setSelectedDrug(drug: Drug) {
        this.drug = drug.copy()
        selectedDrug.value = this.drug
    }

    fun setEditable(editable: Boolean) {
        clickable.value = editable
    }
}
