/*
 * Holds typed references to the views of the drug details layout, rooted at a NestedScrollView, so
 * code can fill the labeled output fields without looking them up. It has no bind or inflate
 * method: a caller passes every view to the constructor, and getRoot returns the root given.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.fenrazo.anat.ui.widget.OutputLabeled;
import com.fenrazo.practitioner.R;

/**
 * View binding of layout/fragment_drug_details.xml
 */
public final class FragmentDrugDetailsBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, unlike the child view fields, which are public and
     * final.
     */
    private final NestedScrollView rootView;
    public final TextView drugInfoTitle;
    public final LinearLayout pnlDrugInfo;
    public final OutputLabeled tvDose;
    public final OutputLabeled tvDuration;
    public final OutputLabeled tvFrequency;
    public final OutputLabeled tvIndications;
    public final OutputLabeled tvInstructions;
    public final OutputLabeled tvName;
    public final OutputLabeled tvPrn;
    public final OutputLabeled tvRoute;

    /**
     * Stores the arguments as given; swapping two of the same-typed OutputLabeled arguments would
     * still compile but bind the wrong fields.
     */
    public FragmentDrugDetailsBinding(NestedScrollView rootView, TextView drugInfoTitle, LinearLayout pnlDrugInfo, OutputLabeled tvDose, OutputLabeled tvDuration, OutputLabeled tvFrequency, OutputLabeled tvIndications, OutputLabeled tvInstructions, OutputLabeled tvName, OutputLabeled tvPrn, OutputLabeled tvRoute) {
        this.rootView = rootView;
        this.drugInfoTitle = drugInfoTitle;
        this.pnlDrugInfo = pnlDrugInfo;
        this.tvDose = tvDose;
        this.tvDuration = tvDuration;
        this.tvFrequency = tvFrequency;
        this.tvIndications = tvIndications;
        this.tvInstructions = tvInstructions;
        this.tvName = tvName;
        this.tvPrn = tvPrn;
        this.tvRoute = tvRoute;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
