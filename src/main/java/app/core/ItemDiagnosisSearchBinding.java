package app.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding of layout item_diagnosis_search, which has no binding expressions. */
public class ItemDiagnosisSearchBinding extends NoExpressionBinding {
    public ItemDiagnosisSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
