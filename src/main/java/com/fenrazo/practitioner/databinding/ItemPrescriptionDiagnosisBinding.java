/*
 * Wraps a diagnosis row: a remove image plus code and name labels under a LinearLayout root.
 * inflate creates the row and calls bind, which resolves the three views once each for the
 * constructor. Click handling for the remove image is not set here; callers attach it through the
 * public field.
 */
package com.fenrazo.practitioner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.fenrazo.practitioner.R;

/**
 * View binding of layout item_prescription_diagnosis, written by hand as the view-binding compiler would.
 */
public class ItemPrescriptionDiagnosisBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.ImageView btnRemove;
  public final android.widget.TextView tvDiagnosisCode;
  public final android.widget.TextView tvDiagnosisName;

  public ItemPrescriptionDiagnosisBinding(android.widget.LinearLayout rootView, android.widget.ImageView btnRemove, android.widget.TextView tvDiagnosisCode, android.widget.TextView tvDiagnosisName) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.tvDiagnosisCode = tvDiagnosisCode;
    this.tvDiagnosisName = tvDiagnosisName;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPrescriptionDiagnosisBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the row's own root is returned and parent only supplies layout
    // params. Passing attachToParent true adds it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_prescription_diagnosis, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ItemPrescriptionDiagnosisBinding bind(View view) {
    // ClassCastException results if the root passed in is not a LinearLayout.
    android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
    // No lookup is checked, so an id absent from the layout leaves that field null.
    return new ItemPrescriptionDiagnosisBinding(rootView, rootView.findViewById(R.id.btnRemove), rootView.findViewById(R.id.tvDiagnosisCode), rootView.findViewById(R.id.tvDiagnosisName));
  }
}
