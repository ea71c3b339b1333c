/*
 * Loads practitioner data for a dashboard screen as soon as the view model is built, and exposes
 * results through pairs of a mutable holder and a read-only LiveData view of it. fetchFullInfo
 * posts Loading, then a loaded or error state, to fullInfoState. The other loads and the licence
 * actions are handed to coroutine helpers that receive this view model. refresh reruns the same
 * loads that init starts.
 */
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

class DashboardViewModel(
    val identityRepository: IdentityRepository,
    val practitionerRepository: PractitionerRepository,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    sealed class DashboardEvent {
        object EmailForceUpdate : DashboardEvent()
    }

    sealed class DashboardCommand {
        object ShowLoader : DashboardCommand()
        object HideLoader : DashboardCommand()
    }

    sealed class DashboardState {
        object Loading : DashboardState()
        data class FullInfoLoaded(val info: FullPractitionerInfo) : DashboardState()
        data class ErrorState(val error: ErrorObject) : DashboardState()
    }

    /**
     * Each mutable holder is paired with a LiveData-typed view of the same object, so code
     * observing the view cannot set values through it.
     */
    val fullInfoState = MutableLiveData<DashboardState>()
    val fullInfoStateLive: LiveData<DashboardState> = fullInfoState

    @JvmField
    val messageState = MutableLiveData<String>()
    val messageStateLive: LiveData<String> = messageState

    val navigationEvents = SingleLiveEvent<DashboardEvent>()
    val navigationEventsLive: LiveData<DashboardEvent> = navigationEvents

    val resultState = SingleLiveEvent<UiState<String>>()
    val resultStateLive: LiveData<UiState<String>> = resultState

    val commandEvents = SingleLiveEvent<DashboardCommand>()
    val commandEventsLive: LiveData<DashboardCommand> = commandEvents

    /**
     * Returns the Deferred so a caller can await the refresh. It posts Loading first, then either
     * FullInfoLoaded or ErrorState.
     */
    fun fetchFullInfo(): Deferred<Unit> = viewModelScope.async {
        // postValue, unlike setValue, can be called from any thread. Loading is posted before the
        // retried call starts.
        fullInfoState.postValue(DashboardState.Loading)

        val response = retryWithBackoffDefault {
            identityRepository.getFullPractitionerInfo()
        }
        when (response) {
            is CallResult.Success -> {
                // A success carrying null data returns from the async block without posting
                // anything more, so observers keep seeing Loading.
                val info = response.data ?: return@async
                fullInfoState.postValue(DashboardState.FullInfoLoaded(info))
            }

            is CallResult.Fail -> {
                fullInfoState.postValue(DashboardState.ErrorState(response.error))
            }
        }
    }

    /**
     * Loading begins during construction, so the repositories passed to the constructor must
     * already be usable.
     */
    init {
        loadInitialData()
    }

    fun loadInitialData() {
        fetchFullInfo()
        // The Deferred from this async is discarded and nothing waits on it, so the three loads
        // run concurrently.
        viewModelScope.async { BasicPractitionerInfoCoroutine(this@DashboardViewModel).run() }
        // Only this load is moved to ioDispatcher. The other two run on viewModelScope's default
        // dispatcher.
        viewModelScope.launch(ioDispatcher) { ExtendedPractitionerInfoCoroutine() }
    }

    /** Pull to refresh, the error layout and the error dialog's retry: everything loads again. */
    fun refresh() = loadInitialData()

    fun refreshLicense() {
        viewModelScope.launch { RefreshLicenseCoroutine(this@DashboardViewModel)() }
    }

    /** Opens the issued prescriptions, or the licence-expiration screen when the licence is inactive. */
    fun onIssuedPrescriptionsClicked() {
        viewModelScope.launch { LicenseExpirationCoroutine(this@DashboardViewModel).run() }
    }
}
