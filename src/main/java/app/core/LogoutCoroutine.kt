/*
 * Posts Loading, logs out, then clears stored data before posting Success.
 */
package app.core

import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.ui.menu.MenuViewModel

internal suspend fun MenuViewModel.LogoutCoroutine() {
    uiState.postValue(UiState.Loading())

    identityRepository.logout()
    identityRepository.clearData()

    uiState.postValue(UiState.Success(Unit))
}
