package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.ui.startup.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine block SplashViewModel launches (from Java): asks the identity repository whether
 * the user is signed in and posts where the splash goes next.
 */
class CheckUserStatusCoroutine(private val viewModel: SplashViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.identityRepository.isUserLoggedIn()
        val loggedIn = result is CallResult.Success && result.data == true
        viewModel.navigationEvent.postValue(
            if (loggedIn) SplashViewModel.NavigationTarget.MainTarget.INSTANCE
            else SplashViewModel.NavigationTarget.AuthenticationTarget.INSTANCE
        )
    }
}
