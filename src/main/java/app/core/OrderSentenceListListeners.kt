package app.core

import androidx.appcompat.widget.SearchView
import com.fenrazo.anat.ui.services.prescription.ordersentence.list.OrderSentenceListFragment

/** Each new query reloads the order sentences from page 1 (an empty query lists them all). */
class SearchQueryChangeListener(private val fragment: OrderSentenceListFragment) : (String) -> Unit {
    override fun invoke(query: String) {
        fragment.viewModel.loadOrderSentences(1, query.ifEmpty { null })
    }
}

/** After the search text is cleared the field gives up the focus (and the keyboard). */
class ClearTextClickListener(private val searchView: SearchView) : () -> Unit {
    override fun invoke() {
        searchView.clearFocus()
    }
}
