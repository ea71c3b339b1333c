/*
 * Passes the booking fragment's navigation arguments into the loaded page and keeps all link
 * navigation out of the WebView. When a page finishes loading, it injects a token script only if a
 * token was passed, then always injects a location script. Both scripts wrap their window calls in
 * try/catch, so a page that lacks those functions raises no error. Every URL the page tries to
 * load is handed to an external ACTION_VIEW activity instead.
 */
package app.core

import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fenrazo.anat.ui.covid_vaccine.CovidVaccineBookingWebViewFragment
import java.util.Locale

class CovidVaccineWebViewClient(private val fragment: CovidVaccineBookingWebViewFragment) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // With a null token this whole step, its log line included, is skipped; Locale.US keeps
        // the %d values in ASCII digits, and the platform field is always the fixed number 2.
        fragment.navArgs.token?.let {token ->
            val updateTokenJsFunction = String.format(
                Locale.US,
                " updateTokenRequest = " +
                        "{name: \"%s\", " +
                        "token: \"%s\", " +
                        "id_type: %d, " +
                        "id: \"%s\", " +
                        "onlyBorderAndGccNumberForm: 0, " +
                        "currentLanguage: \"%s\", " +
                        "tokenFromWebView: true, " +
                        "platform: %d, " +
                        "gender: \"%s\"}; " +
                "" +
                        "try{ window.updateToken(updateTokenRequest);}  catch(e){}",
                fragment.navArgs.fullPractitionerInfo.getFullNameEnglish(),
                fragment.navArgs.token,
                fragment.navArgs.fullPractitionerInfo.idType,
                fragment.navArgs.fullPractitionerInfo.nationalId,
                currentLanguageCode(),
                2,
                fragment.navArgs.fullPractitionerInfo.genderCode.lowercase(Locale.ENGLISH)
            )
            // The script carries the token, so only the event is logged
            Logger.log("updateTokenJsFunction")
            view?.evaluateJavascript(updateTokenJsFunction, null)
        }

        // Latitude and longitude go through %s and are quoted, so the page receives them as text
        // rather than numbers.
        val updateLocationJsFunction = String.format(
            Locale.US, " updateLocationRequest = " +
                    "{" +
                    "lat: \"%s\", " +
                    "lng: \"%s\"" +
                    "}; try{ window.updateLocation(updateLocationRequest);}  catch(e){}",
            fragment.navArgs.latitude, fragment.navArgs.longitude
        )
        Logger.log("updateLocationJsFunction $updateLocationJsFunction")
        view?.evaluateJavascript(updateLocationJsFunction, null)


    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        fragment.activity?.let { activity ->
            request?.url?.let {
                val i = Intent(Intent.ACTION_VIEW, it)
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(i)
            }
        }
        // Returning true stops the WebView from loading any URL itself; when the fragment has no
        // activity or the request has no URL, nothing opens at all.
        return true
    }
}
