package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.ui.menu.MenuViewModel

internal suspend fun MenuViewModel.OpenContactUsCoroutine() {
    val result = practitionerRepository.getSavedPersonalPractitionerInfo()
    // A failed read posts no event at all.
    if (result is CallResult.Success) {
        val data = result.data
        practitionerRepository.savePersonalPractitionerInfo(data)
        // A null email is passed to the check as it is.
        if (!isValidEmail(data?.email)) {
            _menuEvents.postValue(MenuViewModel.MenuEvent.InvalidEmail)
        } else {
            _menuEvents.postValue(MenuViewModel.MenuEvent.ValidEmail)
        }
    }
}
