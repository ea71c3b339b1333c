/*
 * Holds direct references to the prescription details screen's views so callers reach them without
 * lookups: the root constraint layout, the nested header binding, the indicator text and the
 * details pager, all set once in the constructor.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.fenrazo.practitioner.R;

/**
 * View binding of layout/fragment_prescription_details.xml
 */
public final class PrescriptionDetailsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The header is its own binding object, so its views are reached through it rather than
     * through this class.
     */
    public final LayoutHeaderBinding layoutHeaderApp;
    public final TextView tvIndicator;
    public final ViewPager2 vpDetails;

    public PrescriptionDetailsBinding(ConstraintLayout rootView, LayoutHeaderBinding layoutHeaderApp, TextView tvIndicator, ViewPager2 vpDetails) {
        this.rootView = rootView;
        this.layoutHeaderApp = layoutHeaderApp;
        this.tvIndicator = tvIndicator;
        this.vpDetails = vpDetails;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
