package app.core

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Files of the session in the app's cache folder (downloaded prescription PDFs), handed out as
 * content uris of the app's FileProvider so that other apps can open them.
 */
class SessionStore(private val context: Context) {
    /**
     * Writes [input] to cache/<prefix><name>_<date><extension> and returns its uri; null when there
     * is no input or it can't be written.
     */
    fun saveToFile(input: InputStream?, name: String, prefix: String = "", extension: String = ""): Uri? {
        if (input == null) return null
        return try {
            val date = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
            val file = File(context.cacheDir, "$prefix${name}_$date$extension")
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            try {
                FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            } catch (e: IllegalArgumentException) {
                Uri.fromFile(file)
            }
        } catch (e: Exception) {
            Logger.logException(e)
            null
        }
    }
}
