package app.core

import com.fenrazo.anat.ui.startup.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

internal suspend fun SplashLaunchJob(activity: SplashActivity) {
    delay(1000)
    activity.openPackage("com.fenrazo.practitioner")
}

/**
 * The coroutine block SplashActivity launches (from Java) after the optional-update dialog's OK:
 * opens the app's store page after a second.
 */
class SplashLaunchJob(private val activity: SplashActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SplashLaunchJob(activity)
    }
}
