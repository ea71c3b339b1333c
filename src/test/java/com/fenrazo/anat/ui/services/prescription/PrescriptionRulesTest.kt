/*
 * Exercises the rules behind the services menu, the prescription-details actions, the patient
 * update form, status mapping, issue-time parsing and the drug list of a new prescription.
 * Repositories are fakes that delegate to a proxy throwing on any call, so each fake overrides
 * only the one suspend method a test should reach, and any other call fails with the method's
 * name. The saved practitioner profile is parsed by Gson from JSON built by practitioner(), whose
 * defaults describe an author with a far-future licence; each case changes one field to hit one
 * rule.
 */
package com.fenrazo.anat.ui.services.prescription

import android.os.Looper
import app.core.DateUtils2
import app.core.PrescriptionViewModel
import app.core.ServicesViewModel
import app.core.handlePrescriptionCoroutine
import com.fenrazo.anat.common.PrescriptionTypes
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.data.common.model.remote.ErrorObject
import com.fenrazo.anat.domain.drugs.model.Drug
import com.fenrazo.anat.domain.identity.IdentityRepository
import com.fenrazo.anat.domain.practitioner.model.FullPractitionerInfo
import com.fenrazo.anat.domain.prescription.PrescriptionRepository
import com.fenrazo.anat.domain.prescription.mapper.getDefaultPrescription
import com.fenrazo.anat.domain.prescription.mapper.getStatus
import com.fenrazo.anat.domain.prescription.mapper.getStatusColor
import com.fenrazo.anat.domain.prescription.model.Patient
import com.fenrazo.anat.domain.prescription.model.PatientResponse
import com.fenrazo.anat.domain.prescription.model.Practitioner
import com.fenrazo.anat.domain.prescription.model.Prescription
import com.fenrazo.anat.domain.prescription.model.UpdatePatientInfoData
import com.fenrazo.anat.domain.prescription.model.UpdatePatientInfoForm
import com.fenrazo.anat.ui.services.prescription.details.general_info.GeneralDetailsViewModel
import com.fenrazo.anat.ui.services.prescription.details.general_info.GeneralDetailsViewModel.Event
import com.fenrazo.anat.ui.services.prescription.patient.update.UpdatePatientInformationViewModel
import com.fenrazo.anat.ui.services.prescription.patient.update.UpdatePatientInformationViewModel.FormEffect
import com.fenrazo.practitioner.R
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The rules the services, patient and prescription-details jobs rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PrescriptionRulesTest {

    /**
     * The proxy implements only T's interface, so T must be an interface, and every call throws,
     * turning any unexpected repository use into a failure that names the method.
     */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as T

    /**
     * It is inner because the delegate comes from the outer instance's unused(); null JSON gives a
     * Success holding a null profile.
     */
    private inner class Identity(private val json: String?) : IdentityRepository by unused() {
        override suspend fun getSavedFullPractitionerInfo(): CallResult<FullPractitionerInfo> =
            CallResult.Success(json?.let { Gson().fromJson(it, FullPractitionerInfo::class.java) })
    }

    private inner class Patients(private val patient: Patient?) : PrescriptionRepository by unused() {
        override suspend fun getSavedPatient(): CallResult<PatientResponse> = CallResult.Success(patient?.let { PatientResponse(it) })
    }

    /**
     * The keys must stay exactly as written, since Gson matches them to the profile's fields; the
     * default id equals rx()'s default author and the default expiry is far in the future.
     */
    private fun practitioner(id: String = "1012345678", expiry: String = "2099-12-31", rank: String = "Consultant") =
        """{"identifaction_number":"$id","license_expiry":"$expiry","rank_name_en":"$rank","medical_field_name_en":"Medicine and Surgery"}"""

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun ePrescriptionsNeedThePermissionAndAnActiveLicence() {
        fun services(json: String) = ServicesViewModel(Identity(json)).also { it.checkEpsVisibility(); it.onEpsClick(); idle() }
        // the row shows (the visibility event is followed by the click's)
        assertEquals(ServicesViewModel.Event.NavigateToEps, services(practitioner()).state.value)
        // An expired licence sends the same click to the licence-expiration screen instead of the
        // e-prescription screen.
        assertEquals(ServicesViewModel.Event.NavigateToLicenseExpiration, services(practitioner(expiry = "2020-01-31")).state.value)
        // For a nurse rank the visibility check alone leaves state null: no event is emitted.
        val nurse = ServicesViewModel(Identity(practitioner(rank = "Nurse Specialist"))).also { it.checkEpsVisibility(); idle() }
        assertNull(nurse.state.value)
    }

    @Test
    fun onlyTheAuthorWithAnActiveLicenceMayChangeAPrescription() {
        fun event(json: String, prescription: Prescription): Event? {
            // Each case builds a fresh view model whose prescription repository is unused(), so
            // reaching it fails the test; runBlocking waits for the handler and the looper drain
            // delivers the event it set.
            val vm = GeneralDetailsViewModel(Identity(json), unused(), Dispatchers.Unconfined)
            runBlocking { handlePrescriptionCoroutine(vm, prescription) }
            idle()
            return vm.uiEvents.value
        }
        // By default the prescription is active, prescribed and written by author 1012345678, the
        // number practitioner() puts in the profile as text, so each case below changes one input.
        fun rx(active: Boolean, status: String = "prescribed", author: Long = 1012345678L) =
            Prescription(id = "7", isActive = active, status = status, practitioner = Practitioner(1, author))
        assertNull(event(practitioner(), rx(true)))                      // all three buttons stay
        // An inactive prescription by its own author yields ReissueAvailable rather than
        // ActionsUnavailable.
        assertTrue(event(practitioner(), rx(false)) is Event.ReissueAvailable)
        // Each following case breaks one condition (a status other than prescribed, another
        // author, an expired licence), and each removes the actions.
        assertTrue(event(practitioner(), rx(true, "dispensed")) is Event.ActionsUnavailable)
        assertTrue(event(practitioner(), rx(true, author = 1099999999L)) is Event.ActionsUnavailable)
        assertTrue(event(practitioner(expiry = "2020-01-31"), rx(true)) is Event.ActionsUnavailable)
        // A malformed national id in the saved profile does not crash the screen: no actions.
        assertTrue(event(practitioner(id = "10x2345678"), rx(true)) is Event.ActionsUnavailable)
    }

    @Test
    fun patientUpdateChecksRequiredValuesAndRanges() {
        // The form is checked against this saved female patient, loaded and delivered before any
        // validation runs.
        val woman = Gson().fromJson("""{"gender":"Female","gregorian_date_of_birth":"1992-11-05"}""", Patient::class.java)
        val vm = UpdatePatientInformationViewModel(Patients(woman)).also { it.getPatientInfo(); idle() }
        // check() returns the field named by the latest validation error, or null when the latest
        // effect is not one; each copy of ok breaks one field.
        fun check(data: UpdatePatientInfoData): String? {
            vm.validateForm(data)
            return (vm.formEffect.value as? FormEffect.ShowValidationError)?.formError?.fieldName
        }
        val ok = UpdatePatientInfoData(phoneNumber = "966501234567", weight = 60f, height = 165f, isPregnant = false, isBreastfeeding = false)
        assertNull(check(ok))
        // An empty number and "05a1" both fail the phone field; weight 0 and height 400 fail their
        // ranges below.
        assertEquals(UpdatePatientInfoForm.PhoneNumber.key, check(ok.copy(phoneNumber = "")))
        assertEquals(UpdatePatientInfoForm.PhoneNumber.key, check(ok.copy(phoneNumber = "05a1")))
        assertEquals(UpdatePatientInfoForm.Weight.key, check(ok.copy(weight = 0f)))
        assertEquals(UpdatePatientInfoForm.Height.key, check(ok.copy(height = 400f)))
        assertEquals(UpdatePatientInfoForm.IsPregnant.key, check(ok.copy(isPregnant = null)))
        // Answering pregnant without a due date moves the error to the due-date field.
        assertEquals(UpdatePatientInfoForm.PregnancyDueDate.key, check(ok.copy(isPregnant = true)))
        assertEquals(UpdatePatientInfoForm.IsBreastfeeding.key, check(ok.copy(isBreastfeeding = null)))
        // The failed checks leave the error effect in place; the next valid call replaces it with
        // ValidFormInputs carrying the same data.
        assertTrue(vm.formEffect.value is FormEffect.ShowValidationError)
        vm.validateForm(ok)
        assertEquals(ok, (vm.formEffect.value as FormEffect.ValidFormInputs).updatePatientInfoData)
    }

    @Test
    fun statusesMapToTextAndColour() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(context.getString(R.string.status_voided), Prescription(status = "voided").getStatus(context))
        // A null status falls back to the unknown text rather than failing.
        assertEquals(context.getString(R.string.status_unknown), Prescription(status = null).getStatus(context))
        assertEquals(R.color.expired, Prescription(status = "expired").getStatusColor())
        assertEquals(R.color.inactive, Prescription(status = "under_processing").getStatusColor())
        // The default prescription for a patient is an ISSUE that keeps the patient's national id.
        val issue = getDefaultPrescription(Gson().fromJson("""{"national_id":"1098765439"}""", Patient::class.java))
        assertEquals(PrescriptionTypes.ISSUE, issue.type)
        assertEquals("1098765439", issue.patientResponse?.patient?.nationalId)
    }

    @Test
    fun issueTimeReadsTheServersSixFractionDigitsAsMicroseconds() {
        // The row's and the details' issue time; 654321 read as milliseconds would add 10 minutes.
        val wholeSecond = DateUtils2.convertDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", "dd/MM/yyyy - HH:mm", "2026-12-10T10:15:00+0300")
        // Both sides print only hours and minutes, so 10:15 is expected from each; 654321 read as
        // milliseconds would be 654.321 seconds and print 10:25.
        assertEquals(wholeSecond, DateUtils2.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ", "dd/MM/yyyy - HH:mm", "2026-12-10T10:15:00.654321+0300"))
    }

    @Test
    fun drugListKeepsOneRowPerDrugAndRefusesABadRemoval() {
        // The repository is unused, so adding and removing drugs must stay inside the view model.
        val vm = PrescriptionViewModel(unused(), Dispatchers.Unconfined)
        vm.addDrug(Drug(id = 1, displayName = "A"))
        vm.addDrug(Drug(id = 2, displayName = "B"))
        // A second drug with id 1 replaces the first in place, so the list is A2 then B, not three
        // rows.
        vm.addDrug(Drug(id = 1, displayName = "A2"))
        assertEquals(listOf("A2", "B"), vm.drugs.value?.map { it.displayName })
        // removeDrug(5) matches no entry and is expected to give an error holding null, while
        // removeDrug(1) succeeds and reports 1.
        vm.removeDrug(5)
        assertEquals(PrescriptionViewModel.ErrorState.ShowMedicineRemovingError(null), vm.errors.value)
        vm.removeDrug(1)
        assertEquals(PrescriptionViewModel.ViewEvent.OnEnableRemovingMedicines(1), vm.events.value)
    }
}
