package app.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding of layout fragment_drug_form, which has no binding expressions. */
public class DrugFormBinding extends NoExpressionBinding {
    public DrugFormBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
