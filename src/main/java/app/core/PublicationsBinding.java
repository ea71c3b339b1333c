/*
 * Binds fragment_publications to a PublicationsViewModel. Setting the view model, or invalidating,
 * marks dirty bits and requests a rebind. executeBindings then reads the two LiveData values,
 * registers for their changes and pushes them into the RecyclerView and the empty-state text. A
 * later change to either LiveData comes back through onFieldChange, which marks its bit so another
 * rebind runs.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.anat.common.ui.BindingAdaptersKt;
import com.fenrazo.anat.domain.practitioner.model.Publication;
import com.fenrazo.anat.ui.profile.publications.PublicationsViewModel;

import java.util.List;

/**
 * Binding of fragment_publications: the list follows viewModel.publications and the empty text
 * shows while viewModel.hasPublications is false.
 */
public class PublicationsBinding extends ViewDataBinding {
    public final RecyclerView rcvPublications;
    public final TextView tvNoPublications;
    private PublicationsViewModel mViewModel;
    /**
     * Bit 0 tracks publications, bit 1 hasPublications and bit 2 the view model; starting at -1
     * marks everything dirty until the first bind.
     */
    private long dirtyFlags = -1L;

    public PublicationsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private PublicationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed LiveData fields and matches registration slots 0 and 1 in
        // executeBindings.
        super(bindingComponent, root, 2);
        this.rcvPublications = (RecyclerView) bindings[1];
        this.tvNoPublications = (TextView) bindings[2];
        root.setTag(null);
        rcvPublications.setTag(null);
        tvNoPublications.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static PublicationsBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }

    public PublicationsViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(PublicationsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        // 12 is this layout's viewModel variable id; setVariable accepts only that id and casts
        // the value, so a value of another type there throws ClassCastException.
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (12 == variableId) {
            setViewModel((PublicationsViewModel) variable);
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
            // A change in an observed LiveData sets its slot's bit and returns true, which asks
            // for a rebind.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before reading, so a change that arrives during the bind marks
            // them dirty again and is picked up next time. Each bind rewrites every view,
            // whichever bit was set.
            dirtyFlags = 0L;
        }
        PublicationsViewModel model = mViewModel;
        List<Publication> publications = null;
        Boolean hasPublications = null;
        if (model != null) {
            updateLiveDataRegistration(0, model.publications);
            publications = model.publications.getValue();
            updateLiveDataRegistration(1, model.hasPublications);
            hasPublications = model.hasPublications.getValue();
        }
        BindingAdaptersKt.publications(rcvPublications, publications);
        // Only an explicit false shows the empty text; a null value, or no view model, hides it.
        tvNoPublications.setVisibility(Boolean.FALSE.equals(hasPublications) ? View.VISIBLE : View.GONE);
    }
}
