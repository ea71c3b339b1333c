/*
 * Binds the order sentence list layout and connects its view model to the results list. Both
 * setLifecycleOwner and setViewModel register the same observer on getOrderSentences, so the two
 * may be called in either order. An observer is registered by every call of either setter that
 * leaves both fields non-null. Each emitted state is passed together with resultsList to the
 * orderSentences binding adapter function.
 */
package com.fenrazo.practitioner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.fenrazo.anat.common.ui.BindingAdaptersKt;
import com.fenrazo.practitioner.R;

/**
 * Binding of layout fragment_order_sentence_list (its viewModel bound to the list), written by hand as the view-binding compiler would.
 */
public class FragmentOrderSentenceListBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.ImageView btnBack;
  public final android.widget.Button btnCreate;
  public final androidx.recyclerview.widget.RecyclerView resultsList;
  public final androidx.appcompat.widget.SearchView searchView;
  /**
   * Null until setLifecycleOwner runs; while it is null, setViewModel only stores the view model.
   */
  private androidx.lifecycle.LifecycleOwner lifecycleOwner;
  private app.core.OrderSentenceListViewModel viewModel;

  public FragmentOrderSentenceListBinding(android.widget.LinearLayout rootView, android.widget.ImageView btnBack, android.widget.Button btnCreate, androidx.recyclerview.widget.RecyclerView resultsList, androidx.appcompat.widget.SearchView searchView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCreate = btnCreate;
    this.resultsList = resultsList;
    this.searchView = searchView;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public androidx.lifecycle.LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;
    // Handles the order in which the view model was set before the lifecycle owner.
    if (viewModel != null && lifecycleOwner != null) {
      viewModel.getOrderSentences().observe(lifecycleOwner, state -> BindingAdaptersKt.orderSentences(resultsList, state));
    }
  }

  public app.core.OrderSentenceListViewModel getViewModel() {
    return viewModel;
  }

  /** The data binding of the layout: the view model's order sentences fill resultsList. */
  public void setViewModel(app.core.OrderSentenceListViewModel viewModel) {
    this.viewModel = viewModel;
    // Handles the order in which the lifecycle owner was set before the view model.
    if (viewModel != null && lifecycleOwner != null) {
      viewModel.getOrderSentences().observe(lifecycleOwner, state -> BindingAdaptersKt.orderSentences(resultsList, state));
    }
  }

  public static FragmentOrderSentenceListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params; attachToParent decides attachment
    // and, when true, needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_sentence_list, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentOrderSentenceListBinding bind(View view) {
    // Throws ClassCastException for a non-LinearLayout root; absent ids are stored as null fields.
    android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
    return new FragmentOrderSentenceListBinding(rootView, rootView.findViewById(R.id.btnBack), rootView.findViewById(R.id.btnCreate), rootView.findViewById(R.id.resultsList), rootView.findViewById(R.id.searchView));
  }
}
