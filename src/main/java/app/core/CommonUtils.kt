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
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.doOnLayout
import com.google.android.material.textfield.TextInputEditText
import com.fenrazo.anat.common.Language
import com.fenrazo.practitioner.R
import java.util.Locale
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.annotation.ColorRes

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.textfield.TextInputLayout
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/*
 * The app's shared helper set (one holder; Java callers use CommonUtilsKt.x(...), Kotlin callers
 * import app.core.x). The aliases CommonUtils.*, CommonUtilsKt.*, core.CommonUtils.*,
 * VaccinationApi.CommonUtilsKt.*, ViewExtensions.INSTANCE, ScreenUtils all point here.
 */

/** Runs [action] on click. */
fun View.setOnClick(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}

/**
 * Runs [action] with the new text after each change, once the trimmed text has at least
 * [minLength] characters (Java: onTextChange(editText, minLength, action) or onTextChange(editText, action)).
 */
@JvmOverloads
fun EditText.onTextChange(minLength: Int = 0, action: (String) -> Unit) {
    addTextChangedListener(MinLengthTextWatcher(minLength, action))
}

/** The same for a TextInputEditText, with no minimum length. */
fun TextInputEditText.onTextInput(action: (String) -> Unit) {
    addTextChangedListener(MinLengthTextWatcher(0, action))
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

/** A solid rectangle with its own radius on each corner, given as the screen shows them (left = start). */
fun roundedRectDrawable(
    color: Int, topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float,
    strokeWidth: Int, strokeColor: Int
): Drawable = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    setColor(color)
    // The caller (StatusCornerView) has already mirrored the corners for right-to-left.
    cornerRadii = floatArrayOf(topStart, topStart, topEnd, topEnd, bottomEnd, bottomEnd, bottomStart, bottomStart)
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

/** A non-blank text in the form name@domain.tld. */
fun isValidEmail(email: String?): Boolean =
    !email.isNullOrBlank() && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()

/** An SMS code is exactly four characters long. */
fun String.isFourChars(): Boolean = length == 4

/** True for a web address a browser can open: http or https with a host, e.g. "https://events.example/1". */
fun String?.isValidUrl(): Boolean =
    !isNullOrBlank() && android.webkit.URLUtil.isNetworkUrl(this) &&
        android.util.Patterns.WEB_URL.matcher(this).matches()

/** The inflater of this view group's context, for list rows. */
val ViewGroup.layoutInflater: android.view.LayoutInflater
    get() = android.view.LayoutInflater.from(context)

/** Position 0 shows [hint]; [items] follow, and [selected] (matched by equality) is chosen. */
fun <T> androidx.fragment.app.Fragment.initSpinner(spinner: android.widget.Spinner, items: List<T>, hint: T, selected: T?) {
    val all = listOf(hint) + items
    spinner.adapter = android.widget.ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, all).apply {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
    val index = if (selected == null) 0 else all.indexOf(selected).coerceAtLeast(0)
    spinner.setSelection(index)
}

/** Runs [itemSelected] with the chosen position. */
fun android.widget.Spinner.onItemSelected(itemSelected: (Int) -> Unit) {
    onItemSelectedListener = SpinnerItemSelectedListener(itemSelected)
}

/**
 * Delivers what the next screen puts under [key] on this screen's back-stack entry (see
 * setBackStackResult), once, while this screen's view exists.
 */
fun <T> androidx.fragment.app.Fragment.observeResult(key: String = "result", block: (T) -> Unit) {
    val handle = androidx.navigation.fragment.NavHostFragment.findNavController(this)
        .currentBackStackEntry?.savedStateHandle ?: return
    handle.getLiveData<T>(key).observe(viewLifecycleOwner) { value ->
        if (value != null) {
            handle.remove<T>(key)
            block(value)
        }
    }
}

/** Same as observeResult, named as the medicine step calls it. */
fun <T> androidx.fragment.app.Fragment.observeBackStackResult(key: String = "result", onResult: (T) -> Unit) =
    observeResult(key, onResult)

/** A short grow-and-back pulse that marks the active step of the prescription header. */
fun View.pulseAnimation() {
    animate().scaleX(1.2f).scaleY(1.2f).setDuration(300).withEndAction {
        animate().scaleX(1f).scaleY(1f).setDuration(300).start()
    }.start()
}

/** Colour of the done and active steps of the prescription header. */
fun android.content.Context.getColorDark(): Int = getColor(com.fenrazo.practitioner.R.color.rx2_step_dark)

/** Colour of the steps still to come in the prescription header. */
fun android.content.Context.getColorLight(): Int = getColor(com.fenrazo.practitioner.R.color.rx2_step_light)

/** Goes up [times] screens, stopping early when there is nothing left to go back to. */
fun androidx.navigation.NavController.navigateUp(times: Int) {
    repeat(times) { if (!navigateUp()) return }
}

/** A national ID or iqama number: 10 digits, the first 1 (citizen) or 2 (resident). */
fun isValidId(id: String): Boolean = id.length == 10 && id.all { it.isDigit() } && (id[0] == '1' || id[0] == '2')

/** A yyyy-MM-dd birth date of someone 12 to 50 years old (the age range of the pregnancy questions). */
fun String.isAgeInRange(): Boolean {
    val birth = runCatching { java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(this) }.getOrNull() ?: return false
    val born = java.util.Calendar.getInstance().apply { time = birth }
    val now = java.util.Calendar.getInstance()
    var age = now.get(java.util.Calendar.YEAR) - born.get(java.util.Calendar.YEAR)
    if (now.get(java.util.Calendar.MONTH) < born.get(java.util.Calendar.MONTH) ||
        (now.get(java.util.Calendar.MONTH) == born.get(java.util.Calendar.MONTH) &&
            now.get(java.util.Calendar.DAY_OF_MONTH) < born.get(java.util.Calendar.DAY_OF_MONTH))) age--
    return age in 12..50
}

/** The digits of a phone number; null stays null. */
fun String?.normalizePhone(): String? = this?.filter { it.isDigit() }

/** The phone number as shown: digits after a plus sign ("" for none). */
fun String?.normalizePhoneWithPlus(): String = normalizePhone()?.takeIf { it.isNotEmpty() }?.let { "+$it" } ?: ""

fun String.removePlusSign(): String = replace("+", "")

fun EditText.textString(): String = text?.toString()?.trim().orEmpty()

fun TextInputLayout.hideError() {
    error = null
    isErrorEnabled = false
}

/** Shows [hint] inside the field while it has the focus. */
fun EditText.setHintOnFocus(@StringRes hint: Int) {
    setOnFocusChangeListener { _, hasFocus -> setHint(if (hasFocus) context.getString(hint) else null) }
}

fun View.disableView() {
    isEnabled = false
    alpha = 0.5f
}

fun View.enableView() {
    isEnabled = true
    alpha = 1f
}

/** The picked date (month 0-based) as shown (dd/MM/yyyy) and as sent (yyyy-MM-dd). */
fun formatDatePair(year: Int, month: Int, day: Int): Pair<String, String> =
    Pair(String.format(Locale.ENGLISH, "%02d/%02d/%04d", day, month + 1, year), formatDate(year, month, day))

/** The picked date (month 0-based) as yyyy-MM-dd, with English digits. */
fun formatDate(year: Int, month: Int, day: Int): String = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day)

/** Runs [action] when the list is scrolled to its last row. */
fun RecyclerView.addOnEndScrollListener(action: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) action()
        }
    })
}

/** Pull to refresh runs [refreshAction] (on the main thread of [scope]). */
fun SwipeRefreshLayout.onRefresh(scope: CoroutineScope, refreshAction: () -> Unit) {
    setOnRefreshListener { scope.launch { refreshAction() } }
}

fun SearchView.changeTextColors(@ColorRes textColor: Int, @ColorRes hintColor: Int) {
    findViewById<EditText>(androidx.appcompat.R.id.search_src_text)?.apply {
        setTextColor(context.getColor(textColor))
        setHintTextColor(context.getColor(hintColor))
    }
}

/**
 * Runs [doOnDebounce] with the query once typing pauses (400 ms). An empty query counts only
 * with [allowEmpty]; [skipInitialValue] ignores the text already there; text shorter than
 * [minLength] is not searched.
 */
fun SearchView.onQueryChanges(
    coroutineScope: CoroutineScope,
    allowEmpty: Boolean = false,
    skipInitialValue: Boolean = false,
    minLength: Int = 0,
    doOnDebounce: (String) -> Unit
) {
    var job: Job? = null
    val initial = query?.toString().orEmpty()
    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(text: String?): Boolean = false
        override fun onQueryTextChange(text: String?): Boolean {
            val value = text.orEmpty()
            job?.cancel()
            if (skipInitialValue && value == initial) return true
            if (value.isEmpty() && !allowEmpty) return true
            if (value.isNotEmpty() && value.length < minLength) return true
            job = coroutineScope.launch {
                delay(400)
                doOnDebounce(value)
            }
            return true
        }
    })
}

/** The search field's clear button empties the query, then runs [action]. */
fun SearchView.setOnClearTextClick(action: () -> Unit) {
    findViewById<View>(androidx.appcompat.R.id.search_close_btn)?.setOnClickListener {
        setQuery("", true)
        action()
    }
}

fun Context.getQuantityFormat(id: Int, count: Int?): String =
    resources.getQuantityString(id, count ?: 0, count ?: 0)

/** Runs [block], trying again twice after a failure (an exception), waiting longer each time. */
suspend fun <T> retryWithBackoffDefault(block: suspend () -> T): T {
    var wait = 500L
    repeat(2) {
        try {
            return block()
        } catch (e: IOException) {
            delay(wait)
            wait *= 2
        }
    }
    return block()
}

fun TextView.setTextAndDrawableEnabled(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) 1f else 0.5f
}

/** A national id (10 digits starting with 1) or an iqama id (10 digits starting with 2). */
fun isValidNationalId(id: String): Boolean =
    id.length == 10 && id.all { it in '0'..'9' } &&
        (id.startsWith(com.fenrazo.anat.common.ConstantsKt.NATIONAL_ID_PREFIX) ||
            id.startsWith(com.fenrazo.anat.common.ConstantsKt.IQAMA_ID_PREFIX))

/** 8 to 24 characters with at least one capital letter and one digit (ConstantsKt.PASSWORD_PATTERN). */
fun isPasswordValid(password: String): Boolean =
    Regex(com.fenrazo.anat.common.ConstantsKt.PASSWORD_PATTERN).matches(password)

fun toJsonString(value: Any?): String = com.google.gson.Gson().toJson(value)

/** The field's trimmed text, as a property. */
val EditText.textString: String
    get() = textString()

/** Runs [action] when the keyboard's Done key is pressed in this field. */
fun EditText.setOnDoneClick(action: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_DONE) {
            action(); true
        } else false
    }
}

/** Shows the view with [text]. */
fun TextView.showText(text: String?) {
    this.text = text
    show()
}

/** Opens the calendar dialog for a date up to today; the result comes to onActivityResult. */
fun androidx.fragment.app.Fragment.launchDatePicker() {
    val intent = Intent().setClassName(requireContext(), "com.fenrazo.anat.ui.dialog.ActivityDialogCalendar")
        .putExtra("lang", currentLanguageCode())
        .putExtra("max_date", java.util.Calendar.getInstance())
    @Suppress("DEPRECATION")
    startActivityForResult(intent, 1002)
}

/** Fills the spinner with [defaultValue] (the placeholder, position 0) then [items], by toString. */
fun <T> android.widget.Spinner.initSpinner(items: List<T>, defaultValue: T) {
    adapter = android.widget.ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, listOf(defaultValue) + items)
}

/** Whole years from the date until today (an age). */
fun yearsSince(date: java.util.Calendar): Int {
    val today = java.util.Calendar.getInstance()
    var years = today.get(java.util.Calendar.YEAR) - date.get(java.util.Calendar.YEAR)
    if (today.get(java.util.Calendar.MONTH) < date.get(java.util.Calendar.MONTH) ||
        (today.get(java.util.Calendar.MONTH) == date.get(java.util.Calendar.MONTH) &&
            today.get(java.util.Calendar.DAY_OF_MONTH) < date.get(java.util.Calendar.DAY_OF_MONTH))) years--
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

/**
 * Follows the action. A destination inside an included graph (the issued prescriptions and licence
 * screens live in nav_eps) is not found from outside that graph, so that graph is entered with the
 * destination as its start: the back stack is then this screen, the graph, the destination.
 */
fun androidx.navigation.NavController.navigateTo(id: Int) {
    val target = currentDestination?.getAction(id)?.destinationId ?: id
    val holder = graph.graphHolding(target)
    if (holder == null || holder === graph || currentDestination?.parent?.findNode(target) != null)
        return Helpers.navigateTo(this, id, null)
    val start = holder.startDestinationId
    holder.setStartDestination(target)
    try { navigate(holder.id) } finally { holder.setStartDestination(start) }
}

private fun androidx.navigation.NavGraph.graphHolding(id: Int): androidx.navigation.NavGraph? {
    for (node in this) {
        if (node.id == id) return this
        if (node is androidx.navigation.NavGraph) node.graphHolding(id)?.let { return it }
    }
    return null
}

/** Follows the action only when the current screen has it, so a second quick tap does not crash. */
fun androidx.navigation.NavController.navigateSafely(id: Int, args: Bundle?) {
    if (currentDestination?.getAction(id) != null) navigate(id, args)
}
