/*
 * Binds the diagnosis search layout and connects a view model to its results list. inflate or bind
 * resolves the root LinearLayout and its six child views by id. setViewModel then observes the
 * view model's itemsSource and passes each emitted item list to the diagnosis binding adapter
 * together with rvSearchDiagnosis. setLifecycleOwner must be called before setViewModel, because
 * only setViewModel registers the observer and it skips registration while lifecycleOwner is still
 * null.
 */
package com.fenrazo.practitioner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.fenrazo.practitioner.R;

/**
 * Binding of layout fragment_diagnosis_search (its viewModel bound to the list), written by hand as the view-binding compiler would.
 */
public class FragmentDiagnosisSearchBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.ImageView btnClose;
  public final com.google.android.material.textfield.TextInputEditText edtSearchDiagnosis;
  public final android.widget.TextView emptyView;
  public final android.widget.ProgressBar progressBar;
  public final androidx.recyclerview.widget.RecyclerView rvSearchDiagnosis;
  public final com.google.android.material.textfield.TextInputLayout tilSearchDiagnosis;
  public androidx.lifecycle.LifecycleOwner lifecycleOwner;
  public com.fenrazo.anat.ui.services.prescription.issue.diagnosis.search.DiagnosisSearchViewModel viewModel;

  public FragmentDiagnosisSearchBinding(android.widget.LinearLayout rootView, android.widget.ImageView btnClose, com.google.android.material.textfield.TextInputEditText edtSearchDiagnosis, android.widget.TextView emptyView, android.widget.ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView rvSearchDiagnosis, com.google.android.material.textfield.TextInputLayout tilSearchDiagnosis) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.edtSearchDiagnosis = edtSearchDiagnosis;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.rvSearchDiagnosis = rvSearchDiagnosis;
    this.tilSearchDiagnosis = tilSearchDiagnosis;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;
  }

  /** The data binding of the layout: the view model's search results fill rvSearchDiagnosis. */
  public void setViewModel(com.fenrazo.anat.ui.services.prescription.issue.diagnosis.search.DiagnosisSearchViewModel viewModel) {
    this.viewModel = viewModel;
    // A null view model, or one set before any lifecycle owner, is stored in the field but gets no
    // observer; a later setLifecycleOwner call does not register one either.
    if (viewModel != null && lifecycleOwner != null) {
      // Each value emitted by itemsSource is forwarded unchanged, with the RecyclerView as target,
      // so the adapter function decides how the list is rendered.
      viewModel.itemsSource.observe(lifecycleOwner, items -> com.fenrazo.anat.common.ui.BindingAdaptersKt.diagnosis(rvSearchDiagnosis, items));
    }
  }

  public static FragmentDiagnosisSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout params, and the explicit
    // addView then attaches only when asked. attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_diagnosis_search, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentDiagnosisSearchBinding bind(View view) {
    // The cast requires the root LinearLayout of this layout. findViewById returns null for an id
    // that is not in the tree, and that null is stored without a check.
    android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
    return new FragmentDiagnosisSearchBinding(rootView, rootView.findViewById(R.id.btnClose), rootView.findViewById(R.id.edtSearchDiagnosis), rootView.findViewById(R.id.emptyView), rootView.findViewById(R.id.progressBar), rootView.findViewById(R.id.rvSearchDiagnosis), rootView.findViewById(R.id.tilSearchDiagnosis));
  }
}
