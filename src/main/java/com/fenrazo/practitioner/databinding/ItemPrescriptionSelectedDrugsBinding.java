/*
 * Binds a selected-drug row: a remove image and labels for name, dose, frequency and duration.
 * inflate creates the row and hands it to bind, which finds each view once. setDrug then writes a
 * drug's values into the four labels, so it needs a binding whose labels were all found.
 */
package com.fenrazo.practitioner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.fenrazo.practitioner.R;

/**
 * View binding of layout item_prescription_selected_drugs, written by hand as the view-binding compiler would.
 */
public class ItemPrescriptionSelectedDrugsBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.ImageView btnItemDrugRemove;
  public final android.widget.TextView tvDrugDose;
  public final android.widget.TextView tvDrugDuration;
  public final android.widget.TextView tvDrugFrequency;
  public final android.widget.TextView tvDrugName;

  public ItemPrescriptionSelectedDrugsBinding(android.widget.LinearLayout rootView, android.widget.ImageView btnItemDrugRemove, android.widget.TextView tvDrugDose, android.widget.TextView tvDrugDuration, android.widget.TextView tvDrugFrequency, android.widget.TextView tvDrugName) {
    this.rootView = rootView;
    this.btnItemDrugRemove = btnItemDrugRemove;
    this.tvDrugDose = tvDrugDose;
    this.tvDrugDuration = tvDrugDuration;
    this.tvDrugFrequency = tvDrugFrequency;
    this.tvDrugName = tvDrugName;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPrescriptionSelectedDrugsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row's own root is returned, with params from parent. It is
    // added to parent on the next line when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_prescription_selected_drugs, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ItemPrescriptionSelectedDrugsBinding bind(View view) {
    // Throws ClassCastException if the root is not a LinearLayout.
    android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
    // Lookups are unchecked, so a missing label stays null here and would fail only when setDrug
    // writes to it.
    return new ItemPrescriptionSelectedDrugsBinding(rootView, rootView.findViewById(R.id.btnItemDrugRemove), rootView.findViewById(R.id.tvDrugDose), rootView.findViewById(R.id.tvDrugDuration), rootView.findViewById(R.id.tvDrugFrequency), rootView.findViewById(R.id.tvDrugName));
  }

  /** Fills the row from the drug: name, dose with its unit, frequency and duration. */
  public void setDrug(com.fenrazo.anat.domain.drugs.model.Drug drug) {
    // drug must be non-null; the first call on it would otherwise throw NullPointerException.
    tvDrugName.setText(drug.getDisplayName());
    tvDrugDose.setText(drug.getFormattedDose());
    tvDrugFrequency.setText(drug.getFrequency());
    // The "#.##" pattern drops a zero fraction and keeps at most two decimals, so 7.0 with unit
    // "days" shows "7 days", while 2.5 with a null unit shows "2.5". A new DecimalFormat is built
    // on every call.
    tvDrugDuration.setText(new java.text.DecimalFormat("#.##").format(drug.getDuration())
        + (drug.getDurationUnit() == null ? "" : " " + drug.getDurationUnit()));
  }
}
