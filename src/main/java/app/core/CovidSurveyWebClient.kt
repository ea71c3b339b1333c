/*
 * After each page load, builds a JavaScript object from the fragment's navArgs practitioner and
 * identity and runs it in the page, which hands it to window.setUserInformation. Any navigation
 * the page starts is sent to another app through an ACTION_VIEW intent instead of loading in the
 * WebView. Text values pass through escapeJs before they are placed in the double-quoted literals.
 */
package app.core

import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fenrazo.anat.domain.practitioner.model.PractitionerKt.getDateOfBirth
import com.fenrazo.anat.ui.covid_vaccine.CovidVaccineSurveyWebViewFragment
import java.util.Locale

class CovidSurveyWebClient(private val surveyFragment: CovidVaccineSurveyWebViewFragment) :
    WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        surveyFragment.apply {
            // The national ID fills both requesterId and apllicantId, and platform is written as
            // the bare number 2. A name such as Al "Sam" reaches the page as Al \"Sam\".
            val script = String.format(
                Locale.US,
                " userInformation = {full_name: \"%s\", requesterId: \"%s\", apllicantId: \"%s\", dob: \"%s\", gender: \"%s\", mobileNumber: \"%s\", platform: %d, currentLanguage: \"%s\"}; try{ window.setUserInformation(userInformation);}  catch(e){}",
                navArgs.practitioner.getFullNameEnglish().escapeJs(),
                navArgs.practitioner.nationalId.escapeJs(),
                navArgs.practitioner.nationalId.escapeJs(),
                getDateOfBirth(
                    "dd/MM/yyyy",
                    navArgs.practitioner,
                    navArgs.identity
                ),
                navArgs.practitioner.genderCode.lowercase(Locale.ENGLISH).escapeJs(),
                navArgs.identity.phoneNumber.escapeJs(),
                2,
                currentLanguageCode()
            )
            Logger.log(script)
            // The try/catch inside the script means that a page without setUserInformation raises
            // no error, and the result is ignored because the callback is null.
            view?.evaluateJavascript(script, null)
        }

    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // If the fragment has no activity, no intent is sent, but the navigation is still blocked.
        surveyFragment.activity?.let { context ->
            request?.url?.run {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, this).apply {
                        // NEW_TASK lets the outside app start in its own task.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                )
            }
        }

        // Returning true stops the WebView from loading any requested URL itself.
        return true
    }

    // Keeps values from breaking out of the double-quoted JavaScript string literals
    private fun String?.escapeJs(): String? =
        this?.replace("\\", "\\\\")?.replace("\"", "\\\"")
}
