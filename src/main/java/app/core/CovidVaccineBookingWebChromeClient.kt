/*
 * Copies the booking page's load progress into the shared view model's loading flag, so the loader
 * follows the page.
 */
package app.core

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.fenrazo.anat.ui.covid_vaccine.CovidVaccineBookingWebViewFragment

/** Shows the loader while the booking page loads. */
class CovidVaccineBookingWebChromeClient(private val fragment: CovidVaccineBookingWebViewFragment) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Progress runs from 0 to 100. For example, 40 sets isLoading to true and 100 clears it.
        fragment.viewModel.updateState { isLoading = newProgress < 100 }
    }
}
