package app.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding of layout item_order_sentence_list, which has no binding expressions. */
public class ItemOrderSentenceListBinding extends NoExpressionBinding {
    public ItemOrderSentenceListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
