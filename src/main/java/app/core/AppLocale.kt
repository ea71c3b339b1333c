package app.core

import android.text.TextUtils
import android.view.View
import com.fenrazo.anat.common.Language
import java.util.Locale

/** The locale the app shows its texts in (the default locale, which the app sets to ar or en). */
fun currentLocale(): Locale = Locale.getDefault()

/** "ar" when the app runs in Arabic, else "en": the language code the servers and web pages take. */
fun currentLanguageCode(): String =
    if (currentLocale().language == Language.AR.value) Language.AR.value else Language.EN.value

/** True when the current locale is written right to left. */
fun isRtlLocale(): Boolean =
    TextUtils.getLayoutDirectionFromLocale(currentLocale()) == View.LAYOUT_DIRECTION_RTL
