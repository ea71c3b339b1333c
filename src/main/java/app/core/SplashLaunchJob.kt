package app.core

import com.fenrazo.anat.ui.startup.SplashActivity
import kotlinx.coroutines.delay

internal suspend fun SplashLaunchJob(activity: SplashActivity) {
    // Holds the splash screen for one second before opening the other package.
    delay(1000)
    activity.openPackage("com.fenrazo.practitioner")
}
