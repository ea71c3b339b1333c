package app.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding of layout fragment_order_sentence_list, which has no binding expressions. */
public class OrderSentenceListBinding extends NoExpressionBinding {
    public OrderSentenceListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
