package app.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding of layout item_prescription_diagnosis, which has no binding expressions. */
public class PrescriptionDiagnosisBinding extends NoExpressionBinding {
    public PrescriptionDiagnosisBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
