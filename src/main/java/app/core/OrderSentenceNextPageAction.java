/*
 * No-argument callback that moves an order sentence list's view model to its next page and loads
 * that page.
 */
package app.core;

import com.fenrazo.anat.ui.services.prescription.ordersentence.list.OrderSentenceListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OrderSentenceNextPageAction extends Lambda<Unit> implements Function0<Unit> {
    public final OrderSentenceListFragment this$0;

    public OrderSentenceNextPageAction(OrderSentenceListFragment orderSentenceListFragment) {
        super(0);
        this$0 = orderSentenceListFragment;
    }

    // Advances the page counter and loads the page it now points to.
    @Override
    public Unit invoke() {
        // The pre-increment stores the new page before loadPage reads it, so a page value of 2
        // becomes 3 and page 3 is loaded.
        this$0.getViewModel().loadPage(++this$0.getViewModel().page, null);
        return Unit.INSTANCE;
    }
}
