/*
 * Holds the views of the medicine header layout: a close image, confirm and diagnosis icons, a
 * medicine image, two section views and four labels including tvHeader. inflate creates the
 * LinearLayout root and always ends in bind, which resolves every view with one findViewById call
 * each and passes them to the constructor. The lookups are not null-checked.
 */
package com.fenrazo.practitioner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.fenrazo.practitioner.R;

/**
 * View binding of layout include_medicine_header, written by hand as the view-binding compiler would.
 */
public class IncludeMedicineHeaderBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.ImageView btnClose;
  public final android.widget.ImageView icConfirm;
  public final android.widget.ImageView icDiagnosis;
  public final android.widget.ImageView imgMedicine;
  /**
   * layoutDiagnosis and layoutMedicine are typed as plain View; treating them as any ViewGroup
   * subtype requires a cast.
   */
  public final android.view.View layoutDiagnosis;
  public final android.view.View layoutMedicine;
  public final android.widget.TextView tvConfirment;
  public final android.widget.TextView tvDiagnosis;
  public final android.widget.TextView tvHeader;
  public final android.widget.TextView tvMedicine;

  /**
   * Takes the views as given and keeps them in final fields, without validation.
   */
  public IncludeMedicineHeaderBinding(android.widget.LinearLayout rootView, android.widget.ImageView btnClose, android.widget.ImageView icConfirm, android.widget.ImageView icDiagnosis, android.widget.ImageView imgMedicine, android.view.View layoutDiagnosis, android.view.View layoutMedicine, android.widget.TextView tvConfirment, android.widget.TextView tvDiagnosis, android.widget.TextView tvHeader, android.widget.TextView tvMedicine) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.icConfirm = icConfirm;
    this.icDiagnosis = icDiagnosis;
    this.imgMedicine = imgMedicine;
    this.layoutDiagnosis = layoutDiagnosis;
    this.layoutMedicine = layoutMedicine;
    this.tvConfirment = tvConfirment;
    this.tvDiagnosis = tvDiagnosis;
    this.tvHeader = tvHeader;
    this.tvMedicine = tvMedicine;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static IncludeMedicineHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root, with params taken from
    // parent. When attachToParent is true, parent must be non-null for the addView on the next
    // line.
    View root = inflater.inflate(R.layout.include_medicine_header, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static IncludeMedicineHeaderBinding bind(View view) {
    // Only a LinearLayout root is accepted; anything else throws ClassCastException here.
    android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
    // Each lookup is passed straight through, so an id missing from the layout gives a null field
    // rather than a bind-time error.
    return new IncludeMedicineHeaderBinding(rootView, rootView.findViewById(R.id.btnClose), rootView.findViewById(R.id.icConfirm), rootView.findViewById(R.id.icDiagnosis), rootView.findViewById(R.id.imgMedicine), rootView.findViewById(R.id.layoutDiagnosis), rootView.findViewById(R.id.layoutMedicine), rootView.findViewById(R.id.tvConfirment), rootView.findViewById(R.id.tvDiagnosis), rootView.findViewById(R.id.tvHeader), rootView.findViewById(R.id.tvMedicine));
  }
}
