package app.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding of layout layout_custom_spinner, which has no binding expressions. */
public class CustomSpinnerBinding extends NoExpressionBinding {
    public CustomSpinnerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
