package app.core;

import android.view.View;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenrazo.anat.ui.services.prescription.patient.history.MedicationHistoryViewModel;
import com.fenrazo.practitioner.R;

/**
 * Base binding class for the medication history layout
 */
public abstract class ItemBindingBase extends ViewDataBinding {

    /**
     * The static constant <code>NO_ID</code>
     */
    public static final int NO_ID = 0;

    /**
     * The final {@link ViewNoResultBinding} property for the included <code>headerView</code> layout
     */
    public final ViewNoResultBinding headerView;

    /**
     * The final {@link LayoutHeaderBinding} property for the included <code>footerView</code> layout
     */
    public final LayoutHeaderBinding footerView;

    /**
     * The final {@link TextView} property for <code>titleText</code> view
     */
    public final TextView titleText;

    /**
     * The final {@link RecyclerView} property for <code>itemList</code> view
     */
    public final RecyclerView itemList;

    /**
     * The final {@link SwipeRefreshLayout} property for <code>refreshLayout</code> view
     */
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Variable storing the bound {@link MedicationHistoryViewModel}
     */
    public MedicationHistoryViewModel viewModel;

    /**
     * Implements ViewDataBinding constructor from its base class
     *
     * @param bindingComponent the binding component reference
     * @param root             root {@link View} of the layout
     * @param localFieldCount  passed on to {@link ViewDataBinding}
     * @param headerView       The {@link ViewNoResultBinding} property for <code>headerView</code> view
     * @param footerView       The {@link LayoutHeaderBinding} property for <code>footerView</code> view
     * @param titleText        The {@link TextView} reference used as <code>titleText</code> view
     * @param itemList         The {@link RecyclerView} property for <code>itemList</code> view
     * @param refreshLayout    The {@link SwipeRefreshLayout} reference used as <code>refreshLayout</code> view
     */
    public ItemBindingBase(Object bindingComponent, View root, int localFieldCount,
                           ViewNoResultBinding headerView,
                           LayoutHeaderBinding footerView,
                           TextView titleText,
                           RecyclerView itemList,
                           SwipeRefreshLayout refreshLayout) {
        // ViewDataBinding has to be set up first. localFieldCount goes to it unchanged, and the
        // view references are assigned only after it returns.
        super(bindingComponent, root, localFieldCount);
        // Each included binding and view is assigned once here and is final. The binding keeps
        // pointing at the views it was built with for its whole life.
        this.headerView = headerView;
        // headerView is typed as ViewNoResultBinding and footerView as LayoutHeaderBinding.
        // Callers must go by these types, not by the field names.
        this.footerView = footerView;
        this.titleText = titleText;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Binds {@link MedicationHistoryViewModel} instance to <code>viewModel</code>
     * variable implementation in layout binding class
     *
     * @param viewModel {@link MedicationHistoryViewModel} instance to bind
     */
    public abstract void setViewModel(MedicationHistoryViewModel viewModel);

    /** Inflates layout/fragment_medication_history.xml through the data-binding mapper. */
    public static ItemBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_medication_history, parent, attachToParent);
    }
}
