/*
 * Gives typed access to the drug search layout under a LinearLayout root. It holds a close button,
 * a search field inside its TextInputLayout, a progress bar, the rvDrugs RecyclerView and an
 * empty-state text. inflate builds the view tree from fragment_drug_search, and bind resolves each
 * child by id into the constructor in declaration order. No view model or observer is attached
 * here, so callers must fill rvDrugs and show or hide progressBar and tvEmpty themselves.
 */
package com.fenrazo.practitioner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.fenrazo.practitioner.R;

/**
 * View binding of layout fragment_drug_search, written by hand as the view-binding compiler would.
 */
public class FragmentDrugSearchBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.ImageView btnClose;
  public final com.google.android.material.textfield.TextInputEditText etSearchDrug;
  public final android.widget.ProgressBar progressBar;
  public final androidx.recyclerview.widget.RecyclerView rvDrugs;
  public final com.google.android.material.textfield.TextInputLayout tilSearchDrug;
  public final android.widget.TextView tvEmpty;

  public FragmentDrugSearchBinding(android.widget.LinearLayout rootView, android.widget.ImageView btnClose, com.google.android.material.textfield.TextInputEditText etSearchDrug, android.widget.ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView rvDrugs, com.google.android.material.textfield.TextInputLayout tilSearchDrug, android.widget.TextView tvEmpty) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.etSearchDrug = etSearchDrug;
    this.progressBar = progressBar;
    this.rvDrugs = rvDrugs;
    this.tilSearchDrug = tilSearchDrug;
    this.tvEmpty = tvEmpty;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentDrugSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only provides layout params; attachment is then decided by
    // attachToParent.
    View root = inflater.inflate(R.layout.fragment_drug_search, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentDrugSearchBinding bind(View view) {
    // A root that is not a LinearLayout throws ClassCastException, and ids missing from the layout
    // become null fields without any error.
    android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
    return new FragmentDrugSearchBinding(rootView, rootView.findViewById(R.id.btnClose), rootView.findViewById(R.id.etSearchDrug), rootView.findViewById(R.id.progressBar), rootView.findViewById(R.id.rvDrugs), rootView.findViewById(R.id.tilSearchDrug), rootView.findViewById(R.id.tvEmpty));
  }
}
