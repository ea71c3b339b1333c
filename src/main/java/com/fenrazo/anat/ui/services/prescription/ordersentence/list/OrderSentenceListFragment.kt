/*
 * Shows a paged, searchable list of order sentences and opens the create/edit screen, either empty
 * or for a tapped sentence. The list ViewModel is scoped to the nav_eps navigation graph. The
 * adapter, the search view's debounce listener and the end-of-scroll action are each built from
 * this fragment or that ViewModel. The binding is made in onBind, the list is wired in
 * onViewCreated, and the search listeners are attached again on every onResume. Going back first
 * resets the ViewModel to page 1 with no query.
 */
package com.fenrazo.anat.ui.services.prescription.ordersentence.list

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.core.ClearTextClickListener
import com.fenrazo.practitioner.databinding.FragmentOrderSentenceListBinding
import app.core.OrderSentenceListViewModel
import app.core.OrderSentenceNextPageAction
import app.core.SearchQueryChangeListener
import app.core.addOnEndScrollListener
import app.core.changeTextColors
import app.core.onQueryChanges
import app.core.setOnClearTextClick
import app.core.setOnClick
import com.fenrazo.anat.common.base.fragment.BaseViewModelFragmentWithBinding
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.di.viewmodel.ViewModelFactory
import com.fenrazo.anat.domain.prescription.model.OrderSentence
import com.fenrazo.practitioner.R
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject

@AndroidEntryPoint
class OrderSentenceListFragment :
    Hilt_OrderSentenceListFragment<ViewBinding>(),
    OrderSentenceListAdapter.Listener {

    /**
     * Read lazily by the navGraphViewModels delegate the first time viewModel is accessed, so it
     * must be injected by then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created in onViewCreated and null before that.
     */
    private var adapter: OrderSentenceListAdapter? = null

    // Shared with the other screens of the nav_eps graph
    override val viewModel by navGraphViewModels<OrderSentenceListViewModel>(R.id.nav_eps) { viewModelFactory }

    override fun onBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding =
        FragmentOrderSentenceListBinding.inflate(inflater, container, false).apply {
            // Tying the layout's LiveData bindings to viewLifecycleOwner makes them follow the
            // view's lifetime rather than the fragment's.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@OrderSentenceListFragment.viewModel
        }

    override fun onResume() {
        super.onResume()
        (binding as FragmentOrderSentenceListBinding?)?.searchView?.apply {
            changeTextColors(R.color.white, R.color.white_transparent_50)
            // An emptied search lists every order sentence again.
            onQueryChanges(lifecycleScope, allowEmpty = true, doOnDebounce = SearchQueryChangeListener(this@OrderSentenceListFragment))
            setOnClearTextClick(ClearTextClickListener(this))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as FragmentOrderSentenceListBinding?)?.resultsList?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            // The adapter receives the shared ViewModel and this fragment, which handles row
            // clicks through onOrderSentenceClicked.
            adapter = OrderSentenceListAdapter(viewModel, this)
            it.adapter = adapter
            // Reaching the end of the list runs OrderSentenceNextPageAction, built with this
            // fragment.
            it.addOnEndScrollListener(OrderSentenceNextPageAction(this))
        }
    }

    override fun setOnClickListeners() {
        (binding as FragmentOrderSentenceListBinding?)?.run {
            btnBack.setOnClick { onBackPressed() }
            btnCreate.setOnClick { navigateToOrderSentence() }
        }
    }

    override fun observeUi() = viewModel.run {
        // Only Loading is told apart here: any other state, Success and Error alike, just hides
        // the loader.
        uiState.observe(viewLifecycleOwner, {
            if (it is UiState.Loading) showLoading() else hideLoading()
        })
    }

    override fun onBackPressed() {
        // The ViewModel outlives this screen within nav_eps, so resetting to page 1 with a null
        // query here stops a filtered or later page being kept for the next visit.
        viewModel.loadOrderSentences(1, null)
        super.onBackPressed()
    }

    /**
     * position is not used; only the tapped sentence is passed on.
     */
    override fun onOrderSentenceClicked(position: Int, orderSentence: OrderSentence) {
        navigateToOrderSentence(orderSentence)
    }

    /**
     * btnCreate passes no sentence, so the bundle holds null under the key; a tapped row passes
     * its sentence under the same key.
     */
    private fun navigateToOrderSentence(orderSentence: OrderSentence? = null) {
        val arguments = Bundle().apply {
            when {
                // The check is made on OrderSentence's class, not on the value, so the branch
                // depends only on the type, and a null is stored the same way as a sentence.
                Parcelable::class.java.isAssignableFrom(OrderSentence::class.java) -> {
                    putParcelable("orderSentence", orderSentence)
                }
                Serializable::class.java.isAssignableFrom(OrderSentence::class.java) -> {
                    putSerializable("orderSentence", orderSentence as Serializable?)
                }
                else -> {
                    throw
                    UnsupportedOperationException("${OrderSentence::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
        // The bundle travels with the navigation action to the create/edit screen.
        navController.navigate(
            R.id.action_orderSentenceListFragment_to_createOrderSentenceFragment,
            arguments
        )
    }

    companion object {
        private const val DEFAULT_ID = 0
    }
}
