package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fenrazo.anat.common.base.fragment.BaseViewModel
import com.fenrazo.anat.common.state.SingleLiveEvent
import com.fenrazo.anat.domain.identity.IdentityRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Services screen: whether the e-prescriptions row shows, and where tapping it leads (the
 * licence check of EpsServiceClickCoroutine).
 */
class ServicesViewModel(val identityRepository: IdentityRepository) : BaseViewModel() {

    // One-off: a navigation event must not replay when the screen's view is made again on return.
    internal val _epsState = SingleLiveEvent<Event>()
    @JvmField
    val state: LiveData<Event> = _epsState

    /** Shows the e-prescriptions row when the practitioner has the permission. */
    fun checkEpsVisibility(): Job = viewModelScope.launch { EpsVisibilityCoroutine() }

    /** Opens the e-prescription services, or the licence-expiration screen. */
    fun onEpsClick(): Job = viewModelScope.launch { EpsServiceClickCoroutine() }

    sealed class Event {
        object ShowPrescriptions : Event()
        object NavigateToLicenseExpiration : Event()
        object NavigateToEps : Event()
    }
}
