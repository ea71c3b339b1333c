/*
 * Runs under Robolectric with a plain Application, so resource ids and strings resolve without the
 * app's own startup. One test applies each error setter as a function to a fresh FormError, two
 * call mapToDrug on a DrugSearch and an OrderSentence, and one calls mapDrugDurationUnit on the
 * application context. No state is shared between tests.
 */
package com.fenrazo.anat.domain.drugs

import app.core.DrugDoseErrorSetter
import app.core.DrugDurationErrorSetter
import app.core.DrugDurationUnitErrorSetter
import app.core.DrugFrequencyErrorSetter
import app.core.DrugIndicationsErrorSetter
import app.core.DrugNameErrorSetter
import app.core.DrugRouteErrorSetter
import app.core.DrugUnitErrorSetter
import com.fenrazo.anat.domain.drugs.mapper.mapToDrug
import com.fenrazo.anat.domain.drugs.model.DrugSearch
import com.fenrazo.anat.domain.drugs.model.mapDrugDurationUnit
import com.fenrazo.anat.domain.identity.model.FormError
import com.fenrazo.anat.domain.prescription.model.OrderSentence
import com.fenrazo.practitioner.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Drug form rules: which field each check marks, and how searched drugs and order sentences become drugs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DrugRulesTest {

    @Test
    fun eachCheckMarksItsOwnFieldAsRequired() {
        // DrugNameErrorSetter is reached through INSTANCE while the rest are used as values
        // directly; each is invoked on its own FormError inside apply, so no setter sees another's
        // result.
        val fields = listOf(
            DrugNameErrorSetter.INSTANCE, DrugDoseErrorSetter, DrugUnitErrorSetter, DrugRouteErrorSetter,
            DrugFrequencyErrorSetter, DrugDurationErrorSetter, DrugDurationUnitErrorSetter, DrugIndicationsErrorSetter
        ).map { FormError().apply { it(this) } }
        // The lists are compared in order, so the setter list and the expected field names must
        // stay aligned position by position.
        assertEquals(
            listOf("drug_name", "dose", "dose_unit", "route", "frequency", "duration", "duration_unit", "indications"),
            fields.map { it.fieldName }
        )
        // Every setter yields the same required-field message id, read through the msgRrsId
        // property as named.
        fields.forEach { assertEquals(R.string.validation_necessary_error, it.msgRrsId) }
    }

    @Test
    fun searchedDrugKeepsOnlyItsIdentity() {
        // strength is supplied but not asserted; only id, code, name and route carry over.
        val drug = DrugSearch(id = 7, code = "D-7", displayName = "Paracetamol 500 mg", routeOfAdmin = "Oral",
            strength = "500").mapToDrug()
        assertEquals(7L, drug.id)
        assertEquals("D-7", drug.drugCode)
        assertEquals("Paracetamol 500 mg", drug.displayName)
        assertEquals("Oral", drug.routeOfAdministration)
        // Fields a search result lacks fall back to defaults: dose 0f and an empty unit.
        assertEquals(0f, drug.dose)
        assertEquals("", drug.unit)
    }

    @Test
    fun orderSentenceGivesItsDoseAndScheduleButNoId() {
        val drug = OrderSentence(id = 3, name = "Fever", frequencyId = 2, frequency = "Every 8 hours",
            routeOfAdministration = "Oral", duration = 5.0, dose = 1.5f, drugCode = "D-7", unitId = 4, unit = "tablet",
            instructions = "After meals", indications = "Fever", prn = true, durationUnit = "day",
            displayName = "Paracetamol 500 mg").mapToDrug()
        // The order sentence's id 3 is not carried over; the drug keeps id 0.
        assertEquals(0L, drug.id)
        // formattedDose joins dose 1.5f and unit "tablet" with a space, giving "1.5 tablet".
        assertEquals("1.5 tablet", drug.formattedDose)
        // The Int ids 2 and 4 of the sentence come out as Long values on the drug.
        assertEquals(2L, drug.frequencyId)
        assertEquals(4L, drug.unitId)
        assertEquals("day", drug.durationUnit)
        assertEquals(true, drug.isPrn)
        assertEquals("After meals", drug.instructions)
    }

    @Test
    fun durationUnitsShowTheirLabelAndUnknownOnesNone() {
        val context = RuntimeEnvironment.getApplication()
        // name holds the display label ("week" gives "Week"), while value keeps the server key
        // unchanged.
        assertEquals("Week", context.mapDrugDurationUnit("week").name)
        assertEquals("month", context.mapDrugDurationUnit("month").value)
        // A unit the server does not use (or a slip in case) selects nothing.
        val unknown = context.mapDrugDurationUnit("Weeks")
        // The fallback carries the field's placeholder label and a null value.
        assertEquals("Duration unit", unknown.name)
        assertNull(unknown.value)
    }
}
