package app.core

import android.util.Log

/** The app's log (stands in for its crash/analytics logger): everything goes to logcat. */
object Logger {
    private const val TAG = "Practitioner"

    @JvmStatic
    fun log(message: String?) {
        Log.i(TAG, message ?: "null")
    }

    @JvmStatic
    fun debug(message: String?) {
        Log.d(TAG, message ?: "null")
    }

    @JvmStatic
    fun logException(throwable: Throwable?) {
        Log.e(TAG, throwable?.message ?: "exception", throwable)
    }

    @JvmStatic
    fun error(throwable: Throwable?) = logException(throwable)

    @JvmStatic
    fun e(throwable: Throwable?) = logException(throwable)
}
