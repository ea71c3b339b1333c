package app.core;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrazo.practitioner.R;

/**
 * Data binding of layout/layout_prescription_header.xml (the issued list's header: back button and
 * search field). The layout has no variables.
 */
public class LayoutPrescriptionHeaderBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final SearchView searchView;

    public LayoutPrescriptionHeaderBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.backButton = root.findViewById(R.id.backButton);
        this.searchView = root.findViewById(R.id.searchView);
        root.setTag(null);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * For a variant of this layout whose views are already mapped (ToolbarSearchBinding); the
     * toolbar row is only the variant's own.
     */
    protected LayoutPrescriptionHeaderBinding(DataBindingComponent component, View root, int localFieldCount,
            ImageButton backButton, SearchView searchView, LinearLayout toolbar) {
        super(component, root, localFieldCount);
        this.backButton = backButton;
        this.searchView = searchView;
    }
}
