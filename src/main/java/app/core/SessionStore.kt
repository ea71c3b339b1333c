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
 * Files the app keeps for the session: downloaded documents (the prescription PDF) go to the cache
 * directory and are handed out as FileProvider content URIs for sharing.
 */
class SessionStore(private val context: Context) {

    /**
     * Writes [input] to a dated file named [prefix][name]_[date][extension] in the cache and
     * returns its content URI; null when there is nothing to write or the write fails.
     */
    fun saveToFile(input: InputStream?, name: String?, prefix: String, extension: String): Uri? {
        if (input == null) return null
        return try {
            val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
            val file = File(context.cacheDir, "$prefix${name.orEmpty()}_$stamp$extension")
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        } catch (e: Exception) {
            Logger.error(e)
            null
        }
    }
}
