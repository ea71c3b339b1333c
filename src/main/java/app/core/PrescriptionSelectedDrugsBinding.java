package app.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding of layout item_prescription_selected_drugs, which has no binding expressions. */
public class PrescriptionSelectedDrugsBinding extends NoExpressionBinding {
    public PrescriptionSelectedDrugsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
