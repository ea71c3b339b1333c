/*
 * A data binding for a header layout with a toolbar, a back button and a search view. The public
 * constructor maps the layout's views into an array by id and hands it to the private constructor,
 * which passes the views to the base binding and tags the root. No variables are bound, so
 * executeBindings only clears the dirty flags and field changes never trigger a rebind.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrazo.anat.ui.widget.dots.DotsLinearLayout;
import com.fenrazo.practitioner.R;

/**
 * Binding implementation for the layout with toolbar, back button and search view
 */
public class ToolbarSearchBinding extends LayoutPrescriptionHeaderBinding {

    /**
     * Maps view ids to slots in the array built by mapBindings. Slot 0 is not in the map and is
     * read as dotsLayout.
     */
    public static final SparseIntArray viewIdMap;

    public final DotsLinearLayout dotsLayout;
    /**
     * Starts at -1, so a rebind counts as pending from construction onward.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.btn_back, 2);
        viewIdMap.put(R.id.search_view, 3);
    }

    /**
     * Constructor for <code>ToolbarSearchBinding</code> instance
     *
     * @param bindingComponent implements DataBindingComponent object reference
     * @param root             root {@link View} of the layout
     */
    public ToolbarSearchBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 4 covers slot 0 plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    // Receives the views mapped from the layout, indexed as in viewIdMap
    private ToolbarSearchBinding(DataBindingComponent bindingComponent, View root, Object[] res) {
        super(bindingComponent, root, 0,
                (ImageButton) res[2],
                (SearchView) res[3],
                (LinearLayout) res[1]
        );

        dotsLayout = (DotsLinearLayout) res[0];
        dotsLayout.setTag(null);

        // Tagging the root with this binding lets DataBindingUtil find the binding later from the
        // root view.
        root.setTag(R.id.dataBinding, this);

        // Sets the dirty flag and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag value means a rebind is pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields bound, nothing needs a rebind, so this always returns false.
        return false;
    }
}
