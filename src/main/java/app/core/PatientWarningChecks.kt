package app.core

import com.fenrazo.anat.data.common.mappers.isFemale
import com.fenrazo.anat.domain.prescription.model.Patient

/*
 * Warning icons of the patient information screen: each check is true when a value the
 * prescription needs is missing (PatientHeightCheck does the same for the height).
 */

/** A female patient whose Gregorian birth date is within the age range gets the female fields. */
internal fun Patient.hasFemaleFields(): Boolean =
    gender.isFemale() && gregorianDateOfBirth?.isAgeInRange() == true

class MobileWarningCheck(val patient: Patient) : () -> Boolean {
    override fun invoke(): Boolean = patient.phoneNumber.isNullOrBlank()
}

class WeightCheck(val patient: Patient) : () -> Boolean {
    override fun invoke(): Boolean = patient.weight == null
}

class PregnancyWarningCheck(val patient: Patient) : () -> Boolean {
    override fun invoke(): Boolean = patient.hasFemaleFields() && patient.isPregnant == null
}

class PregnancyDueDateCheck(val patient: Patient) : () -> Boolean {
    override fun invoke(): Boolean = patient.isPregnant == true && patient.pregnancyDueDate.isNullOrBlank()
}

class LactationCheck(val patient: Patient) : () -> Boolean {
    override fun invoke(): Boolean = patient.hasFemaleFields() && patient.isBreastfeeding == null
}
