/*
 * Tests the identity view models and validators against a dynamic-proxy IdentityRepository. The
 * proxy records every invoked method name in calls and answers from a map, returning null for
 * anything unlisted. Validation tests assert that calls stays empty, so a failed rule must stop
 * the view model before the repository is reached. LiveData is observed forever into lists to
 * capture each emitted event or state in order. The main looper is idled wherever a result is
 * posted to it.
 */
package com.fenrazo.anat.ui.identity

import app.core.DateUtils2
import app.core.isPasswordValid
import app.core.isValidNationalId
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.data.common.model.remote.ErrorObject
import com.fenrazo.anat.domain.identity.IdentityRepository
import com.fenrazo.anat.domain.identity.model.FeedbackRequest
import com.fenrazo.anat.domain.identity.model.RegisterAccountRequest
import com.fenrazo.anat.domain.identity.model.RegistrationInputs
import com.fenrazo.anat.ui.identity.contactus.form.LoginContactUsFormViewModel
import com.fenrazo.anat.ui.identity.contactus.practitioner.ContactUsPractitionerViewModel
import com.fenrazo.anat.ui.identity.contactus.practitioner.ContactUsPractitionerViewModel.LicenseState
import com.fenrazo.anat.ui.identity.login.LoginViewModel
import com.fenrazo.anat.ui.identity.login.VerifyPhoneViewModel
import com.fenrazo.anat.ui.identity.forgotpassword.ForgotPasswordViewModel
import com.fenrazo.anat.ui.identity.registration.RegistrationViewModel
import com.fenrazo.practitioner.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy
import java.util.TimeZone

/** The input rules of sign-in, SMS code, registration and contact-us, and how errors reach the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IdentityRulesTest {
    /**
     * Shared by the proxy and the assertions. JUnit creates a fresh test instance per test, so
     * each test starts with an empty list.
     */
    private val calls = mutableListOf<String>()

    /** A repository whose calls answer from [answers] by method name and are recorded in [calls]. */
    private fun repository(answers: Map<String, Any> = emptyMap()) = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(IdentityRepository::class.java)
    ) { _, method, _ -> calls += method.name; answers[method.name] } as IdentityRepository

    @Test
    fun nationalIdAndPasswordRules() {
        // Worked cases: ten digits starting with 1 or 2 pass. A leading 3, nine digits, or a
        // letter among the digits fails.
        assertTrue(isValidNationalId("1234567890") && isValidNationalId("2234567890"))
        assertFalse(isValidNationalId("3234567890") || isValidNationalId("123456789") || isValidNationalId("12345678a0"))
        // Lower-case only or no digit fails. Abc1 has both an upper-case letter and a digit, so it
        // fails on length alone.
        assertTrue(isPasswordValid("Abcdefg1"))
        assertFalse(isPasswordValid("abcdefg1") || isPasswordValid("Abcdefgh") || isPasswordValid("Abc1"))
    }

    @Test
    fun signInWithMalformedIdAndEmptyPasswordShowsBothErrorsAndCallsNothing() {
        val vm = LoginViewModel(repository())
        val events = mutableListOf<LoginViewModel.Event>()
        vm.eventsLiveData.observeForever { events += it }
        // Both errors are emitted, id first and then password, so the screen shows every problem
        // at once.
        vm.login("12345", "")
        assertEquals(listOf(LoginViewModel.Event.ShowIdError(true), LoginViewModel.Event.ShowPasswordError(true)), events)
        assertTrue(calls.isEmpty())
    }

    @Test
    fun aRefusedSignInReachesTheScreenAsError() {
        val refused = ErrorObject(code = 400, message = "The national ID or the password is incorrect")
        // The proxy returns CallResult.Fail for login, and the view model must pass that same
        // ErrorObject into UiState.Error.
        val vm = LoginViewModel(repository(mapOf("login" to CallResult.Fail<Any>(refused))))
        val states = mutableListOf<UiState<Unit>>()
        vm.uiStateLiveData.observeForever { states += it }
        vm.login("1234567890", "Wrong123")
        // The result reaches uiStateLiveData only after the main looper is idled, so the last
        // state is read afterwards.
        ShadowLooper.idleMainLooper()
        assertEquals(UiState.Error<Unit>(refused), states.last())
    }

    @Test
    fun smsCodeMustHaveFourCharactersAndTheCountdownStartsAtThreeMinutes() {
        val vm = VerifyPhoneViewModel(repository())
        val countdown = mutableListOf<String?>()
        vm.countdownLiveData.observeForever { countdown += it }
        // The first countdown value appears only once the main looper has run; 03:00 is three
        // minutes.
        ShadowLooper.idleMainLooper()
        assertEquals("03:00", countdown.first())
        // Three characters is one short of the four needed, so InvalidCode is set and no
        // repository call is made.
        vm.verifyCode("123")
        assertEquals(VerifyPhoneViewModel.Event.InvalidCode, vm.eventsLiveData.value)
        assertTrue(calls.isEmpty())
    }

    @Test
    fun countdownsReadMinutesAndSecondsInAHalfHourZone() {
        val zone = TimeZone.getDefault()
        // Kolkata is offset from UTC by a half hour. Formatting a duration as a time of day in the
        // default zone would shift the minutes, so 125 seconds must still read 02:05.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            assertEquals("02:05", DateUtils2.formatDuration(125))
            val countdown = mutableListOf<String?>()
            VerifyPhoneViewModel(repository()).countdownLiveData.observeForever { countdown += it }
            ShadowLooper.idleMainLooper()
            assertEquals("03:00", countdown.first())
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun registrationDetailsAreCheckedFieldByField() {
        val vm = RegistrationViewModel(repository())
        val fields = mutableListOf<String>()
        vm.uiState.observeForever { if (it is RegistrationViewModel.UiState.ShowValidationError) fields += it.error.fieldName }
        // All three inputs are bad. Each failing field is emitted on its own, in email, ID,
        // birth-date order.
        vm.verifyRegistrationInputs("not-an-email", "1234", "")
        assertEquals(listOf(RegistrationInputs.EMAIL.key, RegistrationInputs.ID.key, RegistrationInputs.BIRTH_DATE.key), fields)
        vm.verifyRegistrationInputs("a@b.co", "1234567890", "1990-01-01")
        assertTrue(vm.uiState.value is RegistrationViewModel.UiState.OnValidInputs)
    }

    @Test
    fun theRegisterRequestCarriesTheMobileToTheNextScreenButNotToTheServer() {
        val request = RegisterAccountRequest("a@b.co", "1234567890", "1990-01-01").apply { mobile = "966501110001" }
        val parcel = android.os.Parcel.obtain()
        parcel.writeParcelable(request, 0)
        // Rewinds so the read starts where the write began, as an Intent extra round trip would.
        parcel.setDataPosition(0)
        assertEquals("966501110001", parcel.readParcelable<RegisterAccountRequest>(javaClass.classLoader)?.mobile)
        assertFalse(com.google.gson.Gson().toJson(request).contains("mobile"))
    }

    @Test
    fun newPasswordAndItsConfirmationAreCheckedAsTyped() {
        val vm = ForgotPasswordViewModel(repository())
        val shown = mutableListOf<ForgotPasswordViewModel.Event>()
        vm.validationLiveData.observeForever { shown += it }
        // Worked sequence: "short" gives the password error with flag true, and the mismatched
        // confirmation gives its own error. The later valid password emits the password event
        // again with false, which clears it.
        vm.validatePassword("short")
        vm.validatePasswordConfirmation("Abcdefg1", "Abcdefg2")
        vm.validatePassword("Abcdefg1")
        assertEquals(listOf<ForgotPasswordViewModel.Event>(
            ForgotPasswordViewModel.Event.ShowPasswordError(R.string.invalid_password, true),
            ForgotPasswordViewModel.Event.ShowConfirmPasswordError(R.string.invalid_pass_confirmation, true),
            ForgotPasswordViewModel.Event.ShowPasswordError(R.string.invalid_password, false)), shown)
    }

    @Test
    fun contactFormNeedsNameMobileDescriptionAndCategoryAndAValidEmailWhenGiven() {
        val vm = LoginContactUsFormViewModel(repository())
        val fields = mutableListOf<String>()
        vm.eventsLiveData.observeForever { if (it is LoginContactUsFormViewModel.FormEvent.ShowValidationError) fields += it.error.fieldName }
        // Blank name, incomplete email, short mobile, empty description and selectedRadioButton -1
        // each fail, giving five field names in form order.
        vm.onSubmit(FeedbackRequest(name = " ", email = "x@", phoneNumber = "966123", description = "", selectedRadioButton = -1))
        assertEquals(listOf("name", "email", "phone_number", "description", "category"), fields)
        // The email is empty here and still passes, because it is checked only when given. The
        // category is a real radio button id.
        vm.onSubmit(FeedbackRequest(licenseNumber = "AB12345", name = "Sara", email = "", phoneNumber = "966501234567",
            description = "The list does not load", selectedRadioButton = R.id.rbReportIssue))
        assertTrue(vm.eventsLiveData.value is LoginContactUsFormViewModel.FormEvent.OnValidFormInputs)
    }

    @Test
    fun licenceNumberHasSevenToTwentyLettersOrDigits() {
        // This view model takes no repository and writes its verdict to state synchronously.
        val vm = ContactUsPractitionerViewModel()
        vm.validateLicense("AB12345")
        assertEquals(LicenseState.ValidLicenseState("AB12345"), vm.state.value)
        // Five characters is below seven. The next case is long enough but fails on the hyphen.
        vm.validateLicense("AB123")
        assertEquals(LicenseState.InvalidLicenseState.INSTANCE, vm.state.value)
        vm.validateLicense("AB-12345")
        assertEquals(LicenseState.InvalidLicenseState.INSTANCE, vm.state.value)
    }
}
