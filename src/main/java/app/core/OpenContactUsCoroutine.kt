/*
 * Fetches personal practitioner info and saves it when present. It then navigates to contact-us
 * only if the email passes isValidEmail, and otherwise to a forced email update; a failed fetch
 * posts nothing.
 */
package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.ui.menu.MenuViewModel

internal suspend fun MenuViewModel.OpenContactUsCoroutine() {
    val result = practitionerRepository.getPersonalPractitionerInfo()
    if (result is CallResult.Success) {
        val data = result.data
        data?.let { practitionerRepository.savePersonalPractitionerInfo(it) }
        if (!isValidEmail(data?.email)) {
            navigationEvent.postValue(MenuViewModel.NavigationEvent.EmailForceUpdate.INSTANCE)
        } else {
            navigationEvent.postValue(MenuViewModel.NavigationEvent.ContactUs.INSTANCE)
        }
    }
}
