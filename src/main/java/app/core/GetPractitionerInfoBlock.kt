/*
 * Reads the saved full practitioner record through the view model's identity repository and posts
 * it to practitionerState only on success. Any other result leaves the state as it was.
 */
package app.core

import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.ui.menu.MenuViewModel

class GetPractitionerInfoBlock {
    private val viewModel: MenuViewModel

    constructor(viewModel: MenuViewModel) {
        this.viewModel = viewModel
    }

    suspend fun run() {
        val result = viewModel.identityRepository.getSavedFullPractitionerInfo()
        if (result is CallResult.Success) {
            viewModel.practitionerState.postValue(UiState.Success(result.data))
        }
    }
}
