package com.fenrazo.practitioner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.fenrazo.practitioner.R;

/**
 * View binding of layout fragment_order_sentence_list, written by hand as the view-binding compiler would.
 */
public class FragmentOrderSentenceListBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.ImageView btnBack;
  public final android.widget.Button btnCreate;
  public final androidx.recyclerview.widget.RecyclerView resultsList;
  public final androidx.appcompat.widget.SearchView searchView;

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

  public static FragmentOrderSentenceListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_sentence_list, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentOrderSentenceListBinding bind(View view) {
    android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
    return new FragmentOrderSentenceListBinding(rootView, rootView.findViewById(R.id.btnBack), rootView.findViewById(R.id.btnCreate), rootView.findViewById(R.id.resultsList), rootView.findViewById(R.id.searchView));
  }

  private androidx.lifecycle.LifecycleOwner lifecycleOwner;
  private app.core.OrderSentenceListViewModel viewModel;

  public androidx.lifecycle.LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;
    observeOrderSentences();
  }

  public app.core.OrderSentenceListViewModel getViewModel() {
    return viewModel;
  }

  public void setViewModel(app.core.OrderSentenceListViewModel viewModel) {
    this.viewModel = viewModel;
    observeOrderSentences();
  }

  /** Loaded order sentences go to the list's adapter (what the layout's binding expression did). */
  private void observeOrderSentences() {
    if (lifecycleOwner == null || viewModel == null) return;
    viewModel.getOrderSentences().observe(lifecycleOwner, state -> {
      if (resultsList.getAdapter() instanceof com.fenrazo.anat.ui.services.prescription.ordersentence.list.OrderSentenceListAdapter) {
        com.fenrazo.anat.ui.services.prescription.ordersentence.list.OrderSentenceListAdapter adapter =
            (com.fenrazo.anat.ui.services.prescription.ordersentence.list.OrderSentenceListAdapter) resultsList.getAdapter();
        if (state instanceof com.fenrazo.anat.common.state.UiState.Success) {
          adapter.submitList(new java.util.ArrayList<>(((com.fenrazo.anat.common.state.UiState.Success<java.util.List<com.fenrazo.anat.domain.prescription.model.OrderSentence>>) state).getData()));
        } else if (state instanceof com.fenrazo.anat.common.state.UiState.Empty) {
          adapter.submitList(java.util.Collections.emptyList());
        }
      }
    });
  }
}
