/*
 * Loads the next page of order sentences for the current search text. It reads the query from the
 * fragment's search view and uses null when the binding or the view is absent, then asks the view
 * model to load that page.
 */
package app.core;

import androidx.appcompat.widget.SearchView;

import com.fenrazo.anat.ui.services.prescription.issue.medicine.ordersentence.PrescriptionOrderSentenceFragment;
import com.fenrazo.anat.ui.services.prescription.issue.medicine.ordersentence.PrescriptionOrderSentenceViewModel;

public final class SearchTriggerAction extends Lambda implements Function0<Unit2> {
    public final PrescriptionOrderSentenceFragment this$0;

    public SearchTriggerAction(PrescriptionOrderSentenceFragment prescriptionOrderSentenceFragment) {
        super(0);
        this.this$0 = prescriptionOrderSentenceFragment;
    }

    @Override
    public Unit2 invoke() {
        PrescriptionOrderSentenceViewModel viewModel = this.this$0.getViewModel();
        OrderSentenceFragmentBinding binding = (OrderSentenceFragmentBinding) this.this$0.getBinding();
        String str = null;
        SearchView searchView = binding != null ? binding.searchView : null;
        CharSequence query = searchView != null ? searchView.getQuery() : null;
        if (query != null) {
            str = query.toString();
        }
        // The pre-increment stores the new page on the view model before the call, so if
        // currentPage was 0, page 1 is loaded and currentPage becomes 1.
        viewModel.loadOrderSentences(str, ++this.this$0.getViewModel().currentPage);
        return Unit2.INSTANCE;
    }
}
