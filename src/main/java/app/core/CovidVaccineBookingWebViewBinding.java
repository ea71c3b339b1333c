/*
 * Holds the booking screen's root layout and its close button, dotted header, title and web view
 * as final fields. The constructor sets each field once.
 */
package app.core;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrazo.anat.ui.widget.dots.DotsLinearLayout;
import com.fenrazo.anat.ui.widget.webview.LollipopFixedWebView;

/** View binding of layout fragment_covid_vaccine_booking_web_view (the fragment's onBind looks the views up). */
public final class CovidVaccineBookingWebViewBinding implements ViewBinding {
    /**
     * The root is private and reached only through getRoot, which returns it typed as a
     * ConstraintLayout rather than as a plain View.
     */
    private final ConstraintLayout rootView;
    public final ImageButton close;
    public final DotsLinearLayout header;
    public final TextView title;
    public final LollipopFixedWebView webViewCovidVaccine;

    /**
     * Takes views that the caller has already found. It does no lookup or null checks of its own.
     */
    public CovidVaccineBookingWebViewBinding(ConstraintLayout rootView, ImageButton close, DotsLinearLayout header,
            TextView title, LollipopFixedWebView webViewCovidVaccine) {
        this.rootView = rootView;
        this.close = close;
        this.header = header;
        this.title = title;
        this.webViewCovidVaccine = webViewCovidVaccine;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
