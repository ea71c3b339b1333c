package app.core

import com.fenrazo.anat.domain.identity.model.FormError
import com.fenrazo.anat.domain.prescription.model.UpdatePatientInfoData
import com.fenrazo.anat.domain.prescription.model.UpdatePatientInfoForm
import com.fenrazo.anat.ui.services.prescription.patient.update.UpdatePatientInformationViewModel
import com.fenrazo.practitioner.R

/** Kilograms: from a premature newborn to the heaviest adults. */
internal val UPDATE_PATIENT_WEIGHT_RANGE = 0.3f..500f

/** Centimetres. */
internal val UPDATE_PATIENT_HEIGHT_RANGE = 20f..280f

/**
 * The first error of the update-patient form, or null when it may be sent. Mobile, weight and
 * height are required and kept within range; for a female patient of child-bearing age (as
 * loaded), pregnancy and lactation must be answered, and a pregnancy needs its due date.
 */
internal fun UpdatePatientInformationViewModel.updatePatientFormError(data: UpdatePatientInfoData): FormError? {
    val phone = data.phoneNumber.orEmpty()
    val phoneDigits = phone.count { it.isDigit() }
    val weight = data.weight
    val height = data.height
    return when {
        phone.isBlank() -> FormError(UpdatePatientInfoForm.PhoneNumber.key, R.string.validation_necessary_error)
        phoneDigits !in 9..15 || phone.any { !it.isDigit() && it != ' ' } -> FormError(UpdatePatientInfoForm.PhoneNumber.key, R.string.error_patient_phone)
        weight == null -> FormError(UpdatePatientInfoForm.Weight.key, R.string.validation_necessary_error)
        weight !in UPDATE_PATIENT_WEIGHT_RANGE -> FormError(UpdatePatientInfoForm.Weight.key, R.string.error_patient_weight_range)
        height == null -> FormError(UpdatePatientInfoForm.Height.key, R.string.validation_necessary_error)
        height !in UPDATE_PATIENT_HEIGHT_RANGE -> FormError(UpdatePatientInfoForm.Height.key, R.string.error_patient_height_range)
        patientResponse?.patient?.hasFemaleFields() != true -> null
        data.isPregnant == null -> FormError(UpdatePatientInfoForm.IsPregnant.key, R.string.validation_necessary_error)
        data.isPregnant && data.pregnancyDueDate.isNullOrBlank() ->
            FormError(UpdatePatientInfoForm.PregnancyDueDate.key, R.string.validation_necessary_error)
        data.isBreastfeeding == null -> FormError(UpdatePatientInfoForm.IsBreastfeeding.key, R.string.validation_necessary_error)
        else -> null
    }
}
