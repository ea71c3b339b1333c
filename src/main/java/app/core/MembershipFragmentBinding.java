/*
 * Keeps the membership list and the no-result view in step with MembershipViewModel through a bit
 * mask of pending changes. setViewModel, invalidateAll and the LiveData callbacks set bits and
 * request a rebind. executeBindings clears the mask, re-registers both LiveData sources and pushes
 * their current values to the views. Bit 0 stands for memberships, bit 1 for hasMemberships and
 * bit 2 for the viewModel variable.
 */
package app.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.anat.common.ui.BindingAdaptersKt;
import com.fenrazo.anat.domain.practitioner.model.Membership;
import com.fenrazo.anat.ui.profile.membership.MembershipViewModel;
import com.fenrazo.practitioner.R;
import com.fenrazo.practitioner.databinding.ViewNoResultBinding;

import java.util.List;

/**
 * Binding of fragment_membership: the list follows viewModel.memberships and the no-result view
 * shows while viewModel.hasMemberships is false.
 */
public class MembershipFragmentBinding extends MembershipBinding {
    private long dirtyFlags = -1L;

    public MembershipFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Two binding slots are mapped from the root, and slot 1 holds the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private MembershipFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, ViewNoResultBinding.bind(root.findViewById(R.id.includedLayout)),
                (RecyclerView) bindings[1]);
        root.setTag(null);
        recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(MembershipViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 12 is the binding id of viewModel. Any other id is reported as not handled.
        if (12 == variableId) {
            setViewModel((MembershipViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 7L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // localFieldId is the 0 or 1 passed to updateLiveDataRegistration below, so a LiveData
            // change sets bit 0 or bit 1.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The mask is cleared before values are read, so a change that arrives during this pass
        // marks it dirty again.
        synchronized (this) {
            dirtyFlags = 0L;
        }
        MembershipViewModel model = viewModel;
        List<Membership> memberships = null;
        Boolean hasMemberships = null;
        if (model != null) {
            LiveData<List<Membership>> list = (LiveData) model.getMemberships();
            updateLiveDataRegistration(0, list);
            memberships = list.getValue();
            updateLiveDataRegistration(1, model.getHasMemberships());
            hasMemberships = model.getHasMemberships().getValue();
        }
        BindingAdaptersKt.memberships(recyclerView, memberships);
        // A null hasMemberships counts as false, so the no-result view stays visible until the
        // value is exactly TRUE.
        includedLayout.getRoot().setVisibility(Boolean.TRUE.equals(hasMemberships) ? View.GONE : View.VISIBLE);
    }
}
