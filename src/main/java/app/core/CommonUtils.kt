package app.core

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.doOnLayout
import com.fenrazo.anat.common.Language
import com.fenrazo.practitioner.R
import java.util.Locale

/*
 * The app's shared helper set (one holder; Java callers use CommonUtilsKt.x(...), Kotlin callers
 * import app.core.x). The aliases CommonUtils.*, CommonUtilsKt.*, core.CommonUtils.*,
 * VaccinationApi.CommonUtilsKt.*, ViewExtensions.INSTANCE, ScreenUtils all point here.
 */

/** Runs [action] on click. */
fun View.setOnClick(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/** Hides the view while [condition] holds, shows it otherwise. */
fun View.hideIf(condition: () -> Boolean) {
    visibility = if (condition()) View.GONE else View.VISIBLE
}

fun View.showIf(condition: () -> Boolean) {
    visibility = if (condition()) View.VISIBLE else View.GONE
}

fun Any?.isNull(): Boolean = this == null

fun Any?.isNotNull(): Boolean = this != null

/**
 * Lets the activity draw under the status bar; [fullScreen] also hides the status bar (used by the
 * dialog activities).
 */
fun Activity.setFullScreen(fullScreen: Boolean = false) {
    window?.apply {
        setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        if (fullScreen) {
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }
}

/** Current language of the app, from the saved setting. */
fun currentLocale(): Locale = LocaleHelper.getLocale()

fun currentLanguageCode(): String = currentLocale().language

fun isEnglishLocale(): Boolean = currentLanguageCode() == Language.EN.value

fun isRtlLocale(): Boolean = TextUtils.getLayoutDirectionFromLocale(currentLocale()) == View.LAYOUT_DIRECTION_RTL

fun dpToPx(dp: Float, metrics: DisplayMetrics): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)

/** Runs [action] once the view has been laid out (at once if it already is). */
fun View.runWhenLaidOut(action: Runnable) {
    doOnLayout { action.run() }
}

/** A solid rectangle with its own radius on each corner (start/end follow the layout direction). */
fun roundedRectDrawable(
    color: Int, topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float,
    strokeWidth: Int, strokeColor: Int
): Drawable = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    setColor(color)
    val rtl = isRtlLocale()
    val topLeft = if (rtl) topEnd else topStart
    val topRight = if (rtl) topStart else topEnd
    val bottomRight = if (rtl) bottomStart else bottomEnd
    val bottomLeft = if (rtl) bottomEnd else bottomStart
    cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
    if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
}

/** Starts [clazz] with [bundle] as extras. */
fun Activity.goTo(clazz: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this, clazz)
    bundle?.let { intent.putExtras(it) }
    startActivity(intent)
}

fun Activity.getRootContentView(): View? = findViewById(android.R.id.content)

/**
 * Fills an app bar (app_bar, a DotsLinearLayout) with a back button and a title. The back button
 * runs [backAction] (by default the activity's back press) and is hidden with [hideBackButton].
 */
fun View.setUpToolbar(@StringRes titleResId: Int, hideBackButton: Boolean = false, backAction: (() -> Unit)? = null) {
    val bar = this
    var back: View? = bar.findViewById(R.id.btnToolbarBack)
    var title: TextView? = bar.findViewById(R.id.tvToolbarTitle)
    if (bar is ViewGroup) {
        if (back == null) {
            back = ImageButton(context).apply {
                id = R.id.btnToolbarBack
                setImageResource(R.drawable.ic_back)
                setBackgroundColor(0)
                contentDescription = context.getString(R.string.back)
            }
            bar.addView(back, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        if (title == null) {
            title = TextView(context).apply {
                id = R.id.tvToolbarTitle
                gravity = Gravity.CENTER_VERTICAL
                setTextColor(context.getColor(R.color.white))
                textSize = 18f
            }
            bar.addView(title, 1, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
    }
    title?.setText(titleResId)
    back?.visibility = if (hideBackButton) View.GONE else View.VISIBLE
    back?.setOnClickListener {
        if (backAction != null) backAction() else (bar.context as? Activity)?.onBackPressed()
    }
}

/** Opens [url] inside the web view, with JavaScript on. */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.setUpWebView(url: String) {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    webViewClient = WebViewClient()
    loadUrl(url)
}

// region rx2 (prescriptions 2: issue flow, drugs, order sentences)

/** The inflater of this view group's context, for list rows. */
val ViewGroup.layoutInflater: android.view.LayoutInflater
    get() = android.view.LayoutInflater.from(context)

// endregion rx2

// ---- profile (profile, menu, serology)

/** Fills the spinner with [defaultValue] (the placeholder, position 0) then [items], by toString. */
fun <T> android.widget.Spinner.initSpinner(items: List<T>, defaultValue: T) {
    adapter = android.widget.ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, listOf(defaultValue) + items)
}

/** Runs [onItemSelected] with the position of each selection. */
fun android.widget.Spinner.onItemSelected(onItemSelected: (Int) -> Unit) {
    onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) =
            onItemSelected(position)

        override fun onNothingSelected(parent: android.widget.AdapterView<*>?) = Unit
    }
}

/** Whole years from the date until today (an age). */
fun yearsSince(date: java.util.Calendar): Int {
    val today = java.util.Calendar.getInstance()
    var years = today.get(java.util.Calendar.YEAR) - date.get(java.util.Calendar.YEAR)
    if (today.get(java.util.Calendar.DAY_OF_YEAR) < date.get(java.util.Calendar.DAY_OF_YEAR)) years--
    return years
}

/** The part of the licence period already used, from 0 (just issued) to 1 (expired). */
fun licenseUsageRatio(expiryDate: java.util.Calendar, issueDate: java.util.Calendar): Double {
    val total = expiryDate.timeInMillis - issueDate.timeInMillis
    if (total <= 0) return 1.0
    val used = System.currentTimeMillis() - issueDate.timeInMillis
    return (used.toDouble() / total).coerceIn(0.0, 1.0)
}

/**
 * A month picked in the year-month dialog (month 1..12): first in [format] for display (in
 * [locale], else the app's language), second as the server's date-time on the month's first day.
 */
fun formatDatePair(year: Int, month: Int, format: String, locale: String?): Pair<String, String> {
    val date = java.util.Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }.time
    return Pair(
        java.text.SimpleDateFormat(format, Locale(locale ?: currentLanguageCode())).format(date),
        java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(date)
    )
}

/** A Saudi mobile number: 5 and eight digits, after 0, 966, +966 or 00966 (digits only, see normalizePhone). */
fun isSaudiPhone(phone: String?): Boolean =
    phone != null && Regex("^(00966|\\+?966|0)?5[0-9]{8}$").matches(phone)
