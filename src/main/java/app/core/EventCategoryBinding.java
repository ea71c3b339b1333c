/*
 * Maps the inflated views once, then tracks pending work in a bit mask. Setting the category or
 * invalidating everything sets bits and requests a rebind. executeBindings clears the mask and
 * writes the category's name into the text view.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrazo.anat.domain.events.model.EventCategory;
import com.fenrazo.practitioner.R;

/**
 * Data binding of layout item_event_category (one category of the events strip: its name),
 * written by hand as the data-binding compiler would.
 */
public class EventCategoryBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_category, 1);
    }

    public final TextView tvCategory;
    public EventCategory mCategory;
    private long mDirtyFlags = -1L;

    public EventCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills two slots: slot 0 is the root view, and slot 1 is the view whose id
        // sViewsWithIds maps to 1, the category text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private EventCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvCategory = (TextView) bindings[1];
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setCategory(EventCategory category) {
        this.mCategory = category;
        // The mask changes under the object lock because executeBindings reads and clears it under
        // the same lock.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 3L tests both bits, so either a new category (bit 1) or invalidateAll (bit 2) rewrites
        // the text. A null category blanks it.
        if ((dirtyFlags & 3L) != 0) {
            tvCategory.setText(mCategory != null ? mCategory.getName() : null);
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
