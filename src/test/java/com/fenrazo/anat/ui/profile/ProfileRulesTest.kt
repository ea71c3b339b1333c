/*
 * Checks the small input rules behind the profile and contact-us screens under Robolectric: the
 * email, mobile-number and four-character code checks, the year-month formatter with its age
 * helper, and the contact form's validation. The contact test builds its view model over a proxy
 * repository that answers any call with null, and it reads only the events the model emits.
 */
package com.fenrazo.anat.ui.profile

import android.os.Looper
import app.core.formatDatePair
import app.core.isFourChars
import app.core.isSaudiPhone
import app.core.isValidEmail
import app.core.yearsSince
import com.fenrazo.anat.domain.identity.IdentityRepository
import com.fenrazo.anat.domain.identity.model.ContactUsForm
import com.fenrazo.anat.domain.identity.model.FeedbackRequest
import com.fenrazo.anat.ui.menu.contactus.MainContactUsViewModel
import com.fenrazo.practitioner.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.Calendar

/** The input rules of the profile, menu and contact-us screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileRulesTest {

    @Test
    fun emailMobileAndSmsCodeChecks() {
        assertTrue(isValidEmail("dr.sara@clinic.example"))
        // Harmless slips are refused before any request: no domain, empty, none.
        assertFalse(isValidEmail("dr.sara@"))
        assertFalse(isValidEmail(""))
        assertFalse(isValidEmail(null))
        // Both the local form starting 05 and the form starting 966 pass, while a five-digit
        // number fails.
        assertTrue(isSaudiPhone("0501234567"))
        assertTrue(isSaudiPhone("966501234567"))
        assertFalse(isSaudiPhone("05012"))
        assertTrue("1234".isFourChars())
        assertFalse("123".isFourChars())
    }

    @Test
    fun membershipMonthIsShownAndSentAsTheFirstOfTheMonth() {
        // The year-month dialog gives months 1..12; the server takes a date-time.
        assertEquals(Pair("2021-03", "2021-03-01T00:00:00"), formatDatePair(2021, 3, "yyyy-MM", "en"))
        // The extra day puts the birthday safely in the past, so 40 completed years is expected
        // whatever today's date is.
        val born = Calendar.getInstance().apply { add(Calendar.YEAR, -40); add(Calendar.DAY_OF_YEAR, -1) }
        assertEquals(40, yearsSince(born))
    }

    @Test
    fun contactFormNeedsADescriptionAndACategory() {
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IdentityRepository::class.java)) { _, _, _ -> null } as IdentityRepository
        val model = MainContactUsViewModel(repository)
        val events = mutableListOf<MainContactUsViewModel.UiEvent>()
        // observeForever needs no lifecycle owner, so every emitted event lands in the list.
        model.events.observeForever { events.add(it) }

        model.onFormSubmit(FeedbackRequest(description = "  ", selectedRadioButton = -1))
        // Draining the main looper delivers any event queued on it before the list is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Two errors are expected, in order: description first, for text of only spaces, then
        // category, for -1, the value Android uses for no radio button checked.
        val fields = events.map { (it as MainContactUsViewModel.UiEvent.ShowValidationError).error }
        assertEquals(listOf(ContactUsForm.DESCRIPTION.key, ContactUsForm.CATEGORY.key), fields.map { it.fieldName })
        assertEquals(R.string.field_required, fields[0].msgRrsId)

        events.clear()
        val request = FeedbackRequest(description = "The list does not refresh", selectedRadioButton = R.id.rbReportIssue)
        model.onFormSubmit(request)
        // This is asserted without draining the looper, so the valid-form event must reach
        // observers at once, carrying the same request object.
        assertEquals(listOf(MainContactUsViewModel.UiEvent.OnValidFormInputs(request)), events)
    }
}
