package app.core

import com.fenrazo.anat.domain.identity.model.FormError
import com.fenrazo.practitioner.R

/*
 * The drug form's field errors: each sets the field the form shows the error on and the
 * required-field message (the drug name's is DrugNameErrorSetter).
 */

object DrugDoseErrorSetter : (FormError) -> Unit {
    override fun invoke(error: FormError) = error.required("dose")
}

object DrugUnitErrorSetter : (FormError) -> Unit {
    override fun invoke(error: FormError) = error.required("dose_unit")
}

object DrugRouteErrorSetter : (FormError) -> Unit {
    override fun invoke(error: FormError) = error.required("route")
}

object DrugFrequencyErrorSetter : (FormError) -> Unit {
    override fun invoke(error: FormError) = error.required("frequency")
}

object DrugDurationErrorSetter : (FormError) -> Unit {
    override fun invoke(error: FormError) = error.required("duration")
}

object DrugDurationUnitErrorSetter : (FormError) -> Unit {
    override fun invoke(error: FormError) = error.required("duration_unit")
}

object DrugIndicationsErrorSetter : (FormError) -> Unit {
    override fun invoke(error: FormError) = error.required("indications")
}

private fun FormError.required(field: String) {
    fieldName = field
    msgRrsId = R.string.validation_necessary_error
}
