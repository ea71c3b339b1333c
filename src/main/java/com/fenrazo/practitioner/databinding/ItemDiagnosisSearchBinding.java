/*
 * Wraps one row with a diagnosis code label and a diagnosis name label under a LinearLayout root.
 * inflate creates the row and calls bind, which finds both labels and hands them to the
 * constructor.
 */
package com.fenrazo.practitioner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.fenrazo.practitioner.R;

/**
 * View binding of layout item_diagnosis_search, written by hand as the view-binding compiler would.
 */
public class ItemDiagnosisSearchBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.TextView tvDiagnosisCode;
  public final android.widget.TextView tvDiagnosisName;

  public ItemDiagnosisSearchBinding(android.widget.LinearLayout rootView, android.widget.TextView tvDiagnosisCode, android.widget.TextView tvDiagnosisName) {
    this.rootView = rootView;
    this.tvDiagnosisCode = tvDiagnosisCode;
    this.tvDiagnosisName = tvDiagnosisName;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ItemDiagnosisSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row's own root comes back, with params from parent. With
    // attachToParent false the row stays detached for the caller to add; with true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_diagnosis_search, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ItemDiagnosisSearchBinding bind(View view) {
    // A root that is not a LinearLayout fails here with ClassCastException.
    android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
    // Neither lookup is checked, so an absent id yields a null field.
    return new ItemDiagnosisSearchBinding(rootView, rootView.findViewById(R.id.tvDiagnosisCode), rootView.findViewById(R.id.tvDiagnosisName));
  }
}
