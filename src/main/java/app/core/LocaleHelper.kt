package app.core

import android.content.Context
import android.content.res.Configuration
import android.preference.PreferenceManager
import com.fenrazo.anat.common.Language
import java.util.Locale

/**
 * The app's language: saved under "pref_current_language" (English unless changed), applied to
 * each activity's context by [wrapContext].
 */
object LocaleHelper {
    const val PREF_CURRENT_LANGUAGE = "pref_current_language"

    /** The application, set by AppInitializer when the app starts. */
    @Volatile
    @JvmStatic
    var appContext: Context? = null

    @JvmStatic
    fun getLocale(context: Context): Locale {
        val language = PreferenceManager.getDefaultSharedPreferences(context)
            .getString(PREF_CURRENT_LANGUAGE, null) ?: Language.EN.value
        return Locale(language)
    }

    /** The app's locale, read through the application once it exists. */
    @JvmStatic
    fun getLocale(): Locale {
        val app = appContext
        return if (app != null) getLocale(app) else Locale.getDefault()
    }

    @JvmStatic
    fun wrapContext(context: Context): Context {
        val locale = getLocale(context)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        return context.createConfigurationContext(config)
    }
}
