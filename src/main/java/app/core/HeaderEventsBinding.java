/*
 * Binds the events header layout by hand. The constructor maps the layout's views by id into an
 * array, hands them to SearchBinding, tags the root and marks everything dirty. Setting the view
 * model, directly or through setVariable with id 12, flags a change and asks for a rebind.
 * executeBindings only clears the flags, since no view is filled from the view model.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrazo.practitioner.R;

/**
 * Data binding of layout layout_header_events (the events header: menu button, title and search),
 * written by hand as the data-binding compiler would. Variable viewModel (BR 12).
 */
public class HeaderEventsBinding extends SearchBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so mapBindings
     * needs six slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnMenu, 1);
        sViewsWithIds.put(R.id.clear, 2);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.searchText, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
    }

    /**
     * Nonzero means a rebind is pending. Bit 1 marks a new view model; the value 2 is the full
     * invalidation the constructor requests.
     */
    private long mDirtyFlags = -1L;

    public HeaderEventsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private HeaderEventsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[1], (ImageButton) bindings[2],
                (LinearLayout) bindings[3], (SearchView) bindings[4], (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(EventsViewModel viewModel) {
        this.mSearchViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Notifies observers of property 12, the same id setVariable accepts for the view model.
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 12) {
            setViewModel((EventsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions read the view model here, so running the bindings only clears the
            // pending flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
