/*
 * Validates bio text and sends it to the practitioner repository, reporting each step as a
 * BioState on a LiveData that the screen observes. In mode 1, an empty bio is rejected with
 * ShowBioError(true) and no request is made. Otherwise the error flag is cleared at once, and a
 * coroutine posts Loading, awaits the repository call, then posts Loaded or Error.
 */
package com.fenrazo.anat.ui.profile.aboutyourself

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.Logger
import com.fenrazo.anat.common.base.fragment.BaseViewModel
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.data.common.model.remote.ErrorObject
import com.fenrazo.anat.domain.practitioner.PractitionerRepository
import com.fenrazo.anat.domain.practitioner.model.UpdateBioRequest
import kotlinx.coroutines.launch

class BioViewModel(private val repository: PractitionerRepository) : BaseViewModel() {
    private val stateEvents = MutableLiveData<BioState>()
    val state: LiveData<BioState> get() = stateEvents

    fun updateBio(bio: String,mode:Int) {
        // Only mode 1 requires text; with any other mode, an empty string passes this check and is
        // sent as the bio.
        if(mode == 1 && bio.isEmpty()) {
            stateEvents.value = BioState.ShowBioError(true)
            return
        }
        // setValue runs on the caller's thread before the launch, so the cleared error reaches
        // observers ahead of the posted Loading.
        stateEvents.value = BioState.ShowBioError(false)
        Logger.log("Bio ${bio}")
        viewModelScope.launch {
            stateEvents.postValue(BioState.Loading)
            val result = repository.updatePractitionerBio(UpdateBioRequest(bio))

            if (result is CallResult.Success) {
                stateEvents.postValue(BioState.Loaded)
            } else if (result is CallResult.Fail) {
                stateEvents.postValue(BioState.Error(result.error))
            }
        }
    }

    /**
     * Loading and Loaded carry no data, so they are singletons.
     */
    sealed class BioState {
        object Loading : BioState()
        object Loaded : BioState()
        data class Error(val error: ErrorObject) : BioState()
        data class ShowBioError(val isVisible: Boolean) : BioState()
    }
}
