package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenrazo.anat.common.base.fragment.BaseViewModel
import com.fenrazo.anat.common.state.SingleLiveEvent
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.data.common.model.remote.ErrorObject
import com.fenrazo.anat.domain.identity.IdentityRepository
import com.fenrazo.anat.domain.practitioner.PractitionerRepository
import com.fenrazo.anat.domain.practitioner.model.FullPractitionerInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Starts loading as soon as it is constructed (see init), so the repositories must be usable
 * before it is created.
 */
class DashboardViewModel(
    private val identityRepository: IdentityRepository,
    private val practitionerRepository: PractitionerRepository,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    /**
     * Navigation, result and command streams use SingleLiveEvent, while state and message use
     * MutableLiveData, which replays its last value to each new observer.
     */
    sealed class DashboardEvent {
        object Navigate : DashboardEvent()
    }

    sealed class DashboardCommand {
        object ShowLoader : DashboardCommand()
        object HideLoader : DashboardCommand()
    }

    sealed class DashboardState {
        object Loading : DashboardState()
        data class OnLoadFullInfo(val info: FullPractitionerInfo) : DashboardState()
        data class Error(val error: ErrorObject) : DashboardState()
    }

    private val _fullInfoState = MutableLiveData<DashboardState>()
    val fullInfoStateLive: LiveData<DashboardState> = _fullInfoState

    private val _message = MutableLiveData<String>()
    val messageStateLive: LiveData<String> = _message

    private val _navigationEvents = SingleLiveEvent<DashboardEvent>()
    val navigationEventsLive: LiveData<DashboardEvent> = _navigationEvents

    private val _resultState = SingleLiveEvent<UiState<String>>()
    val resultStateLive: LiveData<UiState<String>> = _resultState

    private val _commandEvents = SingleLiveEvent<DashboardCommand>()
    val commandEventsLive: LiveData<DashboardCommand> = _commandEvents

    /**
     * Returns the Deferred so a caller can await the refresh. It posts Loading first, then either
     * OnLoadFullInfo or Error.
     */
    fun getFullInfoAsync(): Deferred<Unit> = viewModelScope.async {
        _fullInfoState.postValue(DashboardState.Loading)

        val response = retryWithBackoffDefault {
            identityRepository.getFullPractitionerInfo()
        }
        when (response) {
            is CallResult.Success -> {
                // A success with null data posts nothing more, so Loading stays the last state.
                val info = response.data ?: return@async
                _fullInfoState.postValue(DashboardState.OnLoadFullInfo(info))
            }

            is CallResult.Fail -> {
                _fullInfoState.postValue(DashboardState.Error(response.error))
            }
        }
    }

    init {
        loadInitialData()
    }

    /**
     * Starts three loads at once without waiting for any of them. Calling this again starts a
     * fresh set alongside any that are still running.
     */
    fun loadInitialData() {
        getFullInfoAsync()
        viewModelScope.async { BasicPractitionerInfoCoroutine() }
        // Only this load runs on ioDispatcher. The other two use viewModelScope's default
        // dispatcher.
        viewModelScope.launch(ioDispatcher) { ExtendedPractitionerInfoCoroutine() }
    }
}
