/*
 * Holds the services-screen views as fields so code reaches them without findViewById; getRoot
 * returns the root LinearLayout, which is private here unlike the other fields.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.fenrazo.practitioner.R;

/**
 * View binding of layout/fragment_services.xml
 */
public final class ServicesBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivEprescriptions;
    /**
     * The binding of an included header layout, so the header's own views are reached through it.
     */
    public final LayoutHeaderBinding layoutHeaderApp;
    public final LinearLayout llPrescriptions;
    public final LinearLayout llServices;
    public final TextView tvEprescriptions;
    public final TextView tvMoreServices;

    /**
     * Each argument is stored unchanged in the field of the same name; nothing is checked or
     * inflated here.
     */
    public ServicesBinding(LinearLayout rootView, ImageView ivEprescriptions, LayoutHeaderBinding layoutHeaderApp, LinearLayout llPrescriptions, LinearLayout llServices, TextView tvEprescriptions, TextView tvMoreServices) {
        this.rootView = rootView;
        this.ivEprescriptions = ivEprescriptions;
        this.layoutHeaderApp = layoutHeaderApp;
        this.llPrescriptions = llPrescriptions;
        this.llServices = llServices;
        this.tvEprescriptions = tvEprescriptions;
        this.tvMoreServices = tvMoreServices;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
