/*
 * Maps layout attributes onto view state: visibility from a flag or a UiState, list contents into
 * RecyclerView adapters, and EditText or SearchView text into a MutableLiveData. The UiState
 * adapters each check the state's subtype, so one state can drive several views at once. The list
 * adapters cast the adapter already attached to the RecyclerView, so it must be set before binding
 * runs.
 */
package com.fenrazo.anat.common.ui

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.core.onTextChange
import app.core.onTextInput
import com.google.android.material.textfield.TextInputEditText
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.domain.practitioner.model.Membership
import com.fenrazo.anat.domain.practitioner.model.Publication
import com.fenrazo.anat.domain.prescription.model.DiagnosisItem
import com.fenrazo.anat.domain.prescription.model.OrderSentence
import com.fenrazo.anat.ui.profile.membership.MembershipAdapter
import app.core.PublicationsAdapter
import app.core.DiagnosisSearchAdapter
import com.fenrazo.anat.ui.services.prescription.ordersentence.list.OrderSentenceListAdapter

/**
 * Data binding adapters.
 *
 * The dataBinding looks up these functions by their `@BindingAdapter` attribute names
 * and passes the bound variables as parameters. The functions are invoked automatically just like Observers.
 * */

@BindingAdapter("isSelected")
fun isSelected(view: View, isSelected: Boolean) {
    view.isSelected = isSelected
}

/**
 * Setting isVisible to false makes the view GONE, not INVISIBLE.
 */
@BindingAdapter("visibility")
fun visibility(view: View, visible: Boolean) {
    view.isVisible = visible
}

/** UiState based visibility. */

@BindingAdapter("showOnLoading")
fun showOnLoading(view: View, state: UiState<*>?) {
    // A null state hides the loading view.
    view.isVisible = state is UiState.Loading
}

@BindingAdapter("showOnLoadMore")
fun showOnLoadMore(view: View, state: UiState<*>?) {
    view.isVisible = state is UiState.LoadMore
}

@BindingAdapter("showOnError")
fun showOnError(view: View, state: UiState<*>?) {
    // Any state other than Success, Loading or LoadMore shows this view, including null, so a
    // screen with no state yet shows the error view.
    view.isVisible = !(state is UiState.Success || state is UiState.Loading || state is UiState.LoadMore)
}

@BindingAdapter("showOnSuccess")
fun showOnSuccess(view: View, state: UiState<*>?) {
    // A null state hides the content, just like Loading.
    view.isVisible = when (state) {
        is UiState.Loading -> {false}
        is UiState.Success -> {true}
        is UiState.LoadMore -> {true} /** Meaning, we should keep showing last (Previous) content**/
        else -> {false}
    }
}

/** Diagnosis list.*/
@BindingAdapter("diagnosis")
fun diagnosis(listView: RecyclerView, list: List<DiagnosisItem>?) {
    // The cast throws if no adapter or a different adapter type is attached.
    val adapter: DiagnosisSearchAdapter = listView.adapter as DiagnosisSearchAdapter
    // toList hands the adapter its own copy, so later changes to the bound list don't reach it;
    // null is passed through.
    adapter.setItems(list?.toList())
}

/** Order sentence.*/
@BindingAdapter("orderSentences")
fun orderSentences(listView: RecyclerView, state: UiState<List<OrderSentence>>?) {
    // Only Success submits, so other states leave the last list on screen.
    if (state is UiState.Success) {
        (listView.adapter as OrderSentenceListAdapter).differ.submitList(state.data.toList())
    }
}

/** Memberships.*/
@BindingAdapter("memberships")
fun memberships(listView: RecyclerView, memberships: List<Membership>?) {
    val adapter: MembershipAdapter = listView.adapter as MembershipAdapter
    // Unlike orderSentences, any list, null included, is forwarded without a state check or a
    // copy.
    adapter.differ.submitList(memberships)
}

/** Publications.*/
@BindingAdapter("publications")
fun publications(listView: RecyclerView, publications: List<Publication>?) {
    val adapter: PublicationsAdapter = listView.adapter as PublicationsAdapter
    adapter.differ.submitList(publications)
}

/**
 * All three overloads share one attribute, and the one used depends on the bound view's type.
 */
@BindingAdapter("onTextChange")
fun onTextChange(etSearch: TextInputEditText, textLiveData: MutableLiveData<String>) {
    // Assigning value must happen on the main thread, which holds for text callbacks.
    etSearch.onTextInput { it ->
        textLiveData.value = it
    }
}

@BindingAdapter("onTextChange")
fun onTextChange(searchView: SearchView, textLiveData: MutableLiveData<String>) {
    // SearchView's inner text field is looked up by its AppCompat id.
    val view: View = searchView.findViewById(androidx.appcompat.R.id.search_src_text)
    // The cast to EditText routes this call to the EditText overload.
    onTextChange(view as EditText, textLiveData)
}

@BindingAdapter("onTextChange")
fun onTextChange(etSearch: EditText, textLiveData: MutableLiveData<String>) {
    etSearch.onTextChange { it ->
        textLiveData.value = it
    }
}
