package com.fenrazo.anat.ui.services.prescription.patient.update

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.core.hasFemaleFields
import app.core.updatePatientInfoCoroutine
import com.fenrazo.anat.common.base.fragment.BaseViewModel
import com.fenrazo.anat.common.state.SingleLiveEvent
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.data.common.model.remote.ErrorObject
import com.fenrazo.anat.domain.identity.model.FormError
import com.fenrazo.anat.domain.prescription.PrescriptionRepository
import com.fenrazo.anat.domain.prescription.model.PatientResponse
import com.fenrazo.anat.domain.prescription.model.UpdatePatientInfoData
import com.fenrazo.anat.domain.prescription.model.UpdatePatientInfoForm
import com.fenrazo.practitioner.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds one-shot events for the update-patient screen. Each writable event and its LiveData twin
 * are the same object, exposed under the read-only LiveData type for observers.
 */
class UpdatePatientInformationViewModel(val prescriptionRepository: PrescriptionRepository) : BaseViewModel() {

    val patientInfoState = SingleLiveEvent<PatientResult>()
    val patientResult: LiveData<PatientResult> = patientInfoState

    val formState = SingleLiveEvent<FormEffect>()
    val formEffect: LiveData<FormEffect> = formState

    /** The patient as loaded, for the rules that depend on gender and age. */
    private var patientResponse: PatientResponse? = null

    /** Loads the patient kept by the last search (or update). */
    fun getPatientInfo(): Job = viewModelScope.launch {
        when (val result = prescriptionRepository.getSavedPatient()) {
            is CallResult.Success -> {
                patientResponse = result.data
                patientInfoState.postValue(PatientResult.LoadPatientInfo(result.data))
            }
            is CallResult.Fail -> patientInfoState.postValue(PatientResult.Error(result.error))
        }
    }

    /**
     * Checks the form and posts either the first error found or the inputs to submit. Mobile,
     * weight and height are required and kept within range; for a female patient of child-bearing
     * age, pregnancy and lactation must be answered, and a pregnancy needs its due date.
     */
    fun validateForm(data: UpdatePatientInfoData) {
        val error = formError(data)
        formState.value = if (error != null) FormEffect.ShowValidationError(error) else FormEffect.ValidFormInputs(data)
    }

    private fun formError(data: UpdatePatientInfoData): FormError? {
        val phone = data.phoneNumber.orEmpty()
        val phoneDigits = phone.count { it.isDigit() }
        val weight = data.weight
        val height = data.height
        return when {
            phone.isBlank() -> FormError(UpdatePatientInfoForm.PhoneNumber.key, R.string.validation_necessary_error)
            phoneDigits !in 9..15 || phone.any { !it.isDigit() && it != ' ' } -> FormError(UpdatePatientInfoForm.PhoneNumber.key, R.string.error_patient_phone)
            weight == null -> FormError(UpdatePatientInfoForm.Weight.key, R.string.validation_necessary_error)
            weight !in WEIGHT_RANGE -> FormError(UpdatePatientInfoForm.Weight.key, R.string.error_patient_weight_range)
            height == null -> FormError(UpdatePatientInfoForm.Height.key, R.string.validation_necessary_error)
            height !in HEIGHT_RANGE -> FormError(UpdatePatientInfoForm.Height.key, R.string.error_patient_height_range)
            patientResponse?.patient?.hasFemaleFields() != true -> null
            data.isPregnant == null -> FormError(UpdatePatientInfoForm.IsPregnant.key, R.string.validation_necessary_error)
            data.isPregnant && data.pregnancyDueDate.isNullOrBlank() ->
                FormError(UpdatePatientInfoForm.PregnancyDueDate.key, R.string.validation_necessary_error)
            data.isBreastfeeding == null -> FormError(UpdatePatientInfoForm.IsBreastfeeding.key, R.string.validation_necessary_error)
            else -> null
        }
    }

    fun updatePatientInfo(data: UpdatePatientInfoData): Job = viewModelScope.launch { updatePatientInfoCoroutine(data) }

    sealed class PatientResult {
        object Idle : PatientResult()
        data class Error(val error: ErrorObject) : PatientResult()
        data class LoadPatientInfo(val patientResponse: PatientResponse?) : PatientResult()
        data class UpdatePatientInfo(val patientResponse: PatientResponse?) : PatientResult()
    }

    /**
     * Outcome of checking the form: a validation error to show, or the accepted inputs ready to
     * submit.
     */
    sealed class FormEffect {
        data class ShowValidationError(val formError: FormError) : FormEffect()
        data class ValidFormInputs(val updatePatientInfoData: UpdatePatientInfoData) : FormEffect()
    }

    companion object {
        /** Kilograms: from a premature newborn to the heaviest adults. */
        val WEIGHT_RANGE = 0.3f..500f
        /** Centimetres. */
        val HEIGHT_RANGE = 20f..280f
    }
}
