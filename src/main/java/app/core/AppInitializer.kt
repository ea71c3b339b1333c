package app.core

import android.app.Application
import java.util.Locale

/** What the app sets up when it starts, before any activity. */
object AppInitializer {
    @JvmStatic
    fun init(application: Application) {
        LocaleHelper.appContext = application
        Locale.setDefault(LocaleHelper.getLocale(application))
    }
}
