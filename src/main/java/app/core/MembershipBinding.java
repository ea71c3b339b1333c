/*
 * Data-binding base for a membership screen. It keeps the included no-result layout and the list
 * view, and leaves attaching the view model to the generated subclass.
 */
package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.practitioner.databinding.ViewNoResultBinding;

import com.fenrazo.anat.ui.profile.membership.MembershipViewModel;

public abstract class MembershipBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    public final ViewNoResultBinding includedLayout;
    public final RecyclerView recyclerView;
    /**
     * Assigned only through setViewModel, so it stays null until a subclass sets it.
     */
    public MembershipViewModel viewModel;

    /**
     * Passes the binding component, root view and count of observed local fields to
     * ViewDataBinding, then keeps the two child views.
     */
    public MembershipBinding(Object bindingComp, View root, int localFieldCount, ViewNoResultBinding includedLayout, RecyclerView recyclerView) {
        super(bindingComp, root, localFieldCount);
        this.includedLayout = includedLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(MembershipViewModel viewModel);
}
