package app.core

import android.os.Looper
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.data.common.model.remote.ErrorObject
import com.fenrazo.anat.domain.covid_vaccine.CovidVaccineRepository
import com.fenrazo.anat.domain.covid_vaccine.model.RegisterExternalData
import com.fenrazo.anat.domain.covid_vaccine.model.RequestRegisterExternal
import com.fenrazo.anat.domain.covid_vaccine.model.ResponseRegisterExternal
import com.fenrazo.anat.domain.covid_vaccine.model.VaccinationApplicationResponse
import com.fenrazo.anat.domain.covid_vaccine.model.VaccinationApplicationStatus
import com.fenrazo.anat.domain.covid_vaccine.model.VaccinationStatusData
import com.fenrazo.anat.domain.identity.IdentityRepository
import com.fenrazo.anat.domain.practitioner.PractitionerRepository
import com.fenrazo.anat.domain.practitioner.model.FullPractitionerInfo
import com.fenrazo.anat.domain.practitioner.model.PersonalPractitionerInfo
import com.fenrazo.anat.ui.covid_vaccine.CovidVaccineViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** How the vaccination status maps to what the dashboard does, and how the survey's answer maps to its dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CovidVaccineRulesTest {

    private val full: FullPractitionerInfo = Gson().fromJson(
        """{"id":1,"identifaction_number":"1012345678","gender_code":"M","first_name_en":"Sami","last_name_en":"Nasser",
           "dateof_birth":"1980-02-03","status_code":1,"license_issued":"2024-01-01","license_expiry":"2030-01-01"}""",
        FullPractitionerInfo::class.java
    )
    private val personal = PersonalPractitionerInfo(null, "s@clinic.example", "966500000001", "1980-02-03")

    /** A repository whose every call answers from [answer] by method name (suspend calls return at once). */
    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    private class Covid(val status: CallResult<VaccinationApplicationStatus>) : CovidVaccineRepository {
        var registered: RequestRegisterExternal? = null
        var submitted: JsonObject? = null
        var submitAnswer: CallResult<VaccinationApplicationResponse> = CallResult.Success(VaccinationApplicationResponse(true, "Received"))
        override suspend fun submitVaccinationApplication(vaccinationApplicationRequest: JsonObject) =
            submitAnswer.also { submitted = vaccinationApplicationRequest }
        override suspend fun checkVaccinationApplicationStatus(identityNumber: Long) = status
        override suspend fun registerExternalById(requestRegisterExternal: RequestRegisterExternal): CallResult<ResponseRegisterExternal> {
            registered = requestRegisterExternal
            return CallResult.Success(ResponseRegisterExternal("Registered", true, RegisterExternalData("token-1", true)))
        }
    }

    private fun viewModel(covid: CovidVaccineRepository) = CovidVaccineViewModel(
        fake<IdentityRepository> { name, _ -> if (name == "getFullPractitionerInfo") CallResult.Success(full) else null },
        fake<PractitionerRepository> { name, _ -> if (name == "getPersonalPractitionerInfo") CallResult.Success(personal) else null },
        covid, Dispatchers.Unconfined
    )

    private fun status(ok: Boolean, id: Int?) = CallResult.Success(
        VaccinationApplicationStatus(ok, "Your application is pending", id?.let { VaccinationStatusData(it, "Pending", "قيد المراجعة") })
    )

    private fun check(covid: Covid): CovidVaccineEvent? {
        val vm = viewModel(covid)
        vm.fetchFullInfo()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(vm.state.value?.isLoading == false)
        return vm.event.value
    }

    @Test
    fun statusDecidesBetweenSurveyMessageAndBooking() {
        assertTrue(check(Covid(status(false, null))) is CovidVaccineEvent.NotRegistered)
        assertEquals("Your application is pending", (check(Covid(status(true, 1))) as CovidVaccineEvent.StatusMessage).message)
        val approved = Covid(status(true, 2))
        val booking = check(approved) as CovidVaccineEvent.RequestLocation
        assertEquals("token-1", booking.accessToken)
        assertEquals("1012345678", approved.registered?.nationalId)
        assertEquals(1, approved.registered?.idType)
        assertEquals("M", approved.registered?.gender)
        assertEquals("+966500000001", approved.registered?.mobileNumber)
        assertEquals("1980-02-03", approved.registered?.dateOfBirth)
        assertEquals(CovidVaccineEvent.Failure, check(Covid(CallResult.Fail(ErrorObject(-99, "down")))))
    }

    @Test
    fun surveyPromptIsSentAndItsAnswerShown() {
        assertNull(CovidVaccineSurveyWebChromeClient.parseSurveyPrompt("not json"))
        assertNull(CovidVaccineSurveyWebChromeClient.parseSurveyPrompt("""{"param":"[1,2]","type":"submit"}"""))
        val application = CovidVaccineSurveyWebChromeClient.parseSurveyPrompt(
            """{"param":"{\"apllicantId\":\"1012345678\",\"dose\":1}","type":"submit"}"""
        )!!

        val covid = Covid(status(false, null))
        val vm = viewModel(covid)
        vm.submitVaccinationApplication(application)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1012345678", covid.submitted?.get("apllicantId")?.asString)
        assertEquals("Received", (vm.event.value as CovidSurveyEvent.Success).message)

        covid.submitAnswer = CallResult.Success(VaccinationApplicationResponse(false, "Already applied"))
        vm.submitVaccinationApplication(application)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Already applied", (vm.event.value as CovidSurveyEvent.Error).errorMessage)

        covid.submitAnswer = CallResult.Fail(ErrorObject(500, "boom"))
        vm.submitVaccinationApplication(application)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CovidSurveyEvent.ServerError, vm.event.value)
    }
}
