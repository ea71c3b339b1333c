/*
 * Gives every screen a shared base: fixed status and navigation bar colors, a locale-wrapped
 * context with font scale pinned to 1.0, and the two abstract hooks run during onCreate. Between
 * onStart and onStop it listens for non-exported broadcasts whose actions come from the String
 * fields of BroadCastActions. "logout_action" opens an error dialog, and whatever result it
 * returns ends the task and starts AuthenticationActivity. It also turns ErrorObject codes into
 * messages and switches between English and Arabic, restarting the UI.
 */
package com.fenrazo.anat.common.base.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.core.LocaleHelper
import app.core.Logger
import app.core.isEnglishLocale
import com.fenrazo.anat.common.Language
import com.fenrazo.anat.data.common.model.remote.ErrorObject
import com.fenrazo.anat.domain.general.model.BroadCastActions
import com.fenrazo.anat.ui.dialog.ActivityDialogError
import com.fenrazo.anat.ui.identity.AuthenticationActivity
import com.fenrazo.anat.ui.widget.common.BlankActivity
import com.fenrazo.practitioner.R
import app.core.ProgressOverlay
import java.util.Locale

@Keep
abstract class BaseActivity : AppCompatActivity() {
    /**
     * Subclasses must assign this before showLoading or hideLoading runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressBar: ProgressOverlay
    private val viewModel: BaseActivityViewModel by viewModels()

    private var actionBroadCastReceiver: ActionBroadCastReceiver? = null
    /**
     * Returns this so color calls can be chained.
     */
    open fun setStatusBarColor(@ColorRes color: Int = R.color.gradient_horizontal_dark_end): BaseActivity {
        window?.statusBarColor = getColor(color)
        return this
    }

    open fun setNavigationBarColor(@ColorRes color: Int = R.color.gradient_horizontal_dark_end): BaseActivity {
        window.navigationBarColor = getColor(color)
        return this
    }

    abstract fun setOnClickListeners()

    open fun showLoading() {
        progressBar.showLoading(false)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor()
        setNavigationBarColor()
        // Both abstract hooks run inside super.onCreate, so any views they touch must already
        // exist when a subclass calls it.
        setOnClickListeners()
        observeUi()
    }

    public override fun onStart() {
        super.onStart()
        // A fresh receiver is built on every start and registered for all actions from
        // getBroadCastIntentFilter.
        actionBroadCastReceiver = ActionBroadCastReceiver()
        ContextCompat.registerReceiver(
            this,
            actionBroadCastReceiver,
            getBroadCastIntentFilter(),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    public override fun onStop() {
        super.onStop()
        actionBroadCastReceiver?.let { unregisterReceiver(it) }
    }

    open fun hideLoading() {
        progressBar.hideLoading()
    }

    private fun getErrorMsg(error: ErrorObject): String {
        // Code -99 shows error.message, or an empty string when it is null; every other code
        // resolves msgRrsId as a string resource.
        return if (error.code == -99) {
            error.message ?: ""
        } else {
            getString(error.msgRrsId)
        }
    }

    open fun checkError(error: ErrorObject, onError: ((String?) -> Unit)? = null) {
        val errorMsg: String = getErrorMsg(error)

        // 401 gives no callback and 7090 is only logged; any other code passes the message to onError
        // when one is given.
        when (error.code) {
            401 -> {
            }

            7090 -> {
                Logger.log("FORCE_UPDATE $errorMsg")
            }

            else -> {
                onError?.invoke(errorMsg)
            }
        }
    }

    private fun getBroadCastIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        // Reflection over the public fields of BroadCastActions; get(null) reads static values,
        // and fields whose value is not a String are skipped.
        val actions = BroadCastActions::class.java.fields

        for (field in actions) {
            if (field.get(null) is String) {
                try {
                    intentFilter.addAction(field.get(null) as String)
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }

            }
        }
        return intentFilter
    }

    inner class ActionBroadCastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only "logout_action" is acted on; any other registered action is received and
            // ignored.
            when (intent.action) {
                "logout_action" -> {
                    showLogoutDialog()
                }
            }
        }
    }

    abstract fun observeUi()

    /**
     * Looks a view up in this activity; subclasses may cache the lookups.
     */
    open fun `_$_findCachedViewById`(id: Int): View? {
        return findViewById(id)
    }

    /**
     * Does nothing here, so subclasses that cache lookups must clear their own cache.
     */
    open fun `_$_clearFindViewByIdCache`() {
    }

    public override fun attachBaseContext(base: Context) {
        val newBase = LocaleHelper.wrapContext(base)
        // The copied configuration has fontScale set to 1.0, so the system font size setting does
        // not scale this activity's text.
        val newOverride = Configuration(newBase.resources?.configuration)
        newOverride.fontScale = 1.0f
        // The override must be applied before super.attachBaseContext, because
        // applyOverrideConfiguration may only be called before the base context is attached.
        applyOverrideConfiguration(newOverride)
        super.attachBaseContext(newBase)
    }

    fun changeLanguage() {
        var langChanged = false
        // Toggles the language: English becomes Arabic, and any other locale becomes English.
        val newLang: String = if (isEnglishLocale()) {
            Language.AR.value
        } else {
            Language.EN.value
        }
        // The preference is written only when the new language differs from LocaleHelper's current
        // one; otherwise nothing changes and there is no restart.
        if (newLang != LocaleHelper.getLocale(this).language) {
            langChanged = true
            val prefs = PreferenceManager.getDefaultSharedPreferences(this)
            prefs.edit().putString("pref_current_language", newLang).apply()
            val locale = LocaleHelper.getLocale(this)
            Locale.setDefault(locale)
            val config = Configuration()
            config.setLocale(locale)
            createConfigurationContext(config)
            if (this != applicationContext) {
                applicationContext.createConfigurationContext(config)
            }
        }
        if (langChanged) {
            // restart app with new language
            if (Build.VERSION.SDK_INT in setOf(Build.VERSION_CODES.O, Build.VERSION_CODES.O_MR1)) {
                startActivity(Intent.makeRestartActivityTask(intent.component))
            } else {
                val intent2 = Intent(this, BlankActivity::class.java)
                startActivity(intent2)
                recreate()
            }
        }
    }

    /**
     * Registered as a property initializer so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires.
     */
    private val logoutResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Runs for any result, so closing the dialog in any way clears the task and opens
            // AuthenticationActivity.
            finishAffinity()
            startActivity(Intent(this, AuthenticationActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            })
        }

    fun showLogoutDialog() {
        val msg = getString(R.string.error_403)
        val intent = Intent(this, ActivityDialogError::class.java)
        // REORDER_TO_FRONT brings an already running dialog activity forward instead of stacking
        // another copy.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        intent.putExtra("error", msg)
        // The button text extra is set explicitly to null.
        intent.putExtra("ok_btn_text", null as String?)
        logoutResult.launch(intent)
    }
}
