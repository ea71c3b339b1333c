/*
 * View binding of one serology result row: a ConstraintLayout root holding a status corner marker
 * and the date and message texts, all passed in already found.
 */
package app.core;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrazo.anat.ui.widget.dots.StatusCornerView;

/** View binding of item_serology_test (one serology result row). */
public final class ItemSerologyTestBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final StatusCornerView statusCornerView;
    public final TextView tvDate;
    public final TextView tvMessage;

    /**
     * There is no bind or inflate method here, so callers must locate the views themselves.
     */
    public ItemSerologyTestBinding(ConstraintLayout rootView, StatusCornerView statusCornerView, TextView tvDate, TextView tvMessage) {
        this.rootView = rootView;
        this.statusCornerView = statusCornerView;
        this.tvDate = tvDate;
        this.tvMessage = tvMessage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
