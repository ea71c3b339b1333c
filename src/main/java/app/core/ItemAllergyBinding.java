/*
 * View binding of the allergy row, whose whole layout is one MaterialCheckBox. inflate builds the
 * view and bind wraps it, using the root both as the binding's root and as cbName.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.fenrazo.practitioner.R;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * View binding of layout/item_allergy.xml
 */
public final class ItemAllergyBinding implements ViewBinding {
    private final MaterialCheckBox rootView;
    public final MaterialCheckBox cbName;

    public ItemAllergyBinding(MaterialCheckBox rootView, MaterialCheckBox cbName) {
        this.rootView = rootView;
        this.cbName = cbName;
    }

    @Override
    public MaterialCheckBox getRoot() {
        return rootView;
    }

    public static ItemAllergyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the row itself and not the parent.
        // Attaching, when asked, is a separate addView.
        View root = inflater.inflate(R.layout.item_allergy, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemAllergyBinding bind(View rootView) {
        int id = 0;
        try {
            // The root is the checkbox itself, so no child lookup is needed. A root of another
            // type fails the cast with ClassCastException, which this catch does not handle.
            return new ItemAllergyBinding((MaterialCheckBox) rootView, (MaterialCheckBox) rootView);
        } catch (NullPointerException e) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
    }
}
