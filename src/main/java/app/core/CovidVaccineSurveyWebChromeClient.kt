package app.core

import android.webkit.JsPromptResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.fenrazo.anat.domain.covid_vaccine.model.PromptData
import com.fenrazo.anat.ui.covid_vaccine.CovidVaccineSurveyWebViewFragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser

/**
 * The survey page hands its finished application to the app through prompt(): the message is a
 * PromptData whose param holds the application as JSON. The prompt stays open until the
 * application is sent (the survey screen confirms it); a message that is not such a PromptData is
 * cancelled at once.
 */
class CovidVaccineSurveyWebChromeClient(private val fragment: CovidVaccineSurveyWebViewFragment) : WebChromeClient() {

    override fun onJsPrompt(
        view: WebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult?
    ): Boolean {
        result ?: return false
        val application = parseSurveyPrompt(message)
        if (application == null) {
            Logger.log("survey prompt ignored: $message")
            result.cancel()
            return true
        }
        fragment.webViewResult = result
        fragment.viewModel.submitVaccinationApplication(application)
        return true
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        fragment.viewModel.updateState { isLoading = newProgress < 100 }
    }

    companion object {
        /** The application in a prompt message, or null when the message is not a PromptData with a JSON object as param. */
        @JvmStatic
        fun parseSurveyPrompt(message: String?): JsonObject? = try {
            val prompt: PromptData? = Gson().fromJson(message, PromptData::class.java)
            prompt?.param?.let { JsonParser.parseString(it) as? JsonObject }
        } catch (e: JsonParseException) {
            null
        } catch (e: IllegalStateException) {
            null
        }
    }
}
