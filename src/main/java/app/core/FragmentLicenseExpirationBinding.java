/*
 * Holds typed references to the license expiration layout's views under a ConstraintLayout root: a
 * countdown view, text for the days left, the title, the message and the refresh warning, a
 * refresh control typed as a TextView, and the header as a nested binding. The constructor stores
 * them as given, and getRoot returns the root.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.fenrazo.anat.ui.widget.image.OutputCountdown;
import com.fenrazo.practitioner.R;

/**
 * View binding of layout/fragment_license_expiration.xml
 */
public final class FragmentLicenseExpirationBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnRefresh;
    public final TextView daysLeft;
    public final LayoutHeaderBinding layoutHeaderApp;
    public final OutputCountdown licenseView;
    public final TextView message;
    public final TextView titleText;
    public final TextView txtRefreshWarning;

    /**
     * Stores each argument as given, with no null checks; getRoot returns the first one.
     */
    public FragmentLicenseExpirationBinding(ConstraintLayout rootView, TextView btnRefresh, TextView daysLeft, LayoutHeaderBinding layoutHeaderApp, OutputCountdown licenseView, TextView message, TextView titleText, TextView txtRefreshWarning) {
        this.rootView = rootView;
        this.btnRefresh = btnRefresh;
        this.daysLeft = daysLeft;
        this.layoutHeaderApp = layoutHeaderApp;
        this.licenseView = licenseView;
        this.message = message;
        this.titleText = titleText;
        this.txtRefreshWarning = txtRefreshWarning;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
