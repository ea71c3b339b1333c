package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenrazo.anat.common.base.fragment.BaseViewModel
import com.fenrazo.anat.domain.identity.IdentityRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Services screen: whether the e-prescriptions row shows, and where tapping it leads (the
 * licence check of EpsServiceClickCoroutine).
 */
class ServicesViewModel(val identityRepository: IdentityRepository) : BaseViewModel() {

    internal val _epsState = MutableLiveData<Event>()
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
