package app.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding of layout fragment_diagnosis_search, which has no binding expressions. */
public class DiagnosisSearchBinding extends NoExpressionBinding {
    public DiagnosisSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
