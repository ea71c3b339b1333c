/*
 * Abstract binding for the issued-prescription list screen. It holds the included bindings for the
 * empty and loading states, the list, the swipe-to-refresh container and the bound view model.
 * setViewModel is left to a concrete subclass. inflate gets that concrete instance from
 * DataBindingUtil by layout id.
 */
package app.core;

import android.view.View;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenrazo.anat.ui.services.prescription.list.IssuedPrescriptionsViewModel;
import com.fenrazo.practitioner.R;

public abstract class IssuedPrescriptionsBinding extends ViewDataBinding {
    public final ViewNoResultBinding emptyState;

    public final LayoutPrescriptionHeaderBinding loadingState;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    public IssuedPrescriptionsViewModel mViewModel;

    public IssuedPrescriptionsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ViewNoResultBinding emptyState,
            LayoutPrescriptionHeaderBinding loadingState, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh) {
        // The local field count tells the base class how many observable fields this binding
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyState = emptyState;
        this.loadingState = loadingState;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setViewModel(IssuedPrescriptionsViewModel viewModel);

    /** Inflates layout/fragment_issued_prescription_list.xml through the data-binding mapper. */
    public static IssuedPrescriptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the inflated root is added to parent; otherwise parent only
        // supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_issued_prescription_list, parent, attachToParent);
    }

    public static final int DEFAULT_FLAG = 0;
}
