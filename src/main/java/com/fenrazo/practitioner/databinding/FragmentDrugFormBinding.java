/*
 * Holds typed references to the drug entry form, which is laid out inside a ScrollView. The form
 * has six text inputs, each with its TextInputLayout wrapper, the checkboxDrugPrn checkbox, and
 * three nested spinner bindings for duration, frequency and unit. inflate creates the layout and
 * hands its root to bind. bind looks up each child by id and passes each of the three spinner
 * views on to LayoutCustomSpinnerBinding.bind, so each spinner gets its own binding object. Beyond
 * these lookups the class has no behaviour; callers read and write the views through the public
 * fields.
 */
package com.fenrazo.practitioner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.fenrazo.practitioner.R;

/**
 * View binding of layout fragment_drug_form, written by hand as the view-binding compiler would.
 */
public class FragmentDrugFormBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose ScrollView return type narrows the View that
   * the ViewBinding contract promises.
   */
  private final android.widget.ScrollView rootView;
  public final android.widget.CheckBox checkboxDrugPrn;
  public final com.google.android.material.textfield.TextInputEditText etDrugDose;
  public final com.google.android.material.textfield.TextInputEditText etDrugDurationValue;
  public final com.google.android.material.textfield.TextInputEditText etDrugIndications;
  public final com.google.android.material.textfield.TextInputEditText etDrugName;
  public final com.google.android.material.textfield.TextInputEditText etDrugOrderInstruction;
  public final com.google.android.material.textfield.TextInputEditText etDrugRoute;
  /**
   * These three fields are separate bindings of the same spinner binding type, one per included
   * view. Their child views are reached through these objects rather than by searching this root.
   */
  public final LayoutCustomSpinnerBinding layoutSpinnerDrugDuration;
  public final LayoutCustomSpinnerBinding layoutSpinnerDrugFrequency;
  public final LayoutCustomSpinnerBinding layoutSpinnerDrugUnit;
  public final com.google.android.material.textfield.TextInputLayout tilDrugDose;
  public final com.google.android.material.textfield.TextInputLayout tilDrugDurationValue;
  public final com.google.android.material.textfield.TextInputLayout tilDrugIndications;
  public final com.google.android.material.textfield.TextInputLayout tilDrugName;
  public final com.google.android.material.textfield.TextInputLayout tilDrugOrderInstruction;
  public final com.google.android.material.textfield.TextInputLayout tilDrugRoute;

  public FragmentDrugFormBinding(android.widget.ScrollView rootView, android.widget.CheckBox checkboxDrugPrn, com.google.android.material.textfield.TextInputEditText etDrugDose, com.google.android.material.textfield.TextInputEditText etDrugDurationValue, com.google.android.material.textfield.TextInputEditText etDrugIndications, com.google.android.material.textfield.TextInputEditText etDrugName, com.google.android.material.textfield.TextInputEditText etDrugOrderInstruction, com.google.android.material.textfield.TextInputEditText etDrugRoute, LayoutCustomSpinnerBinding layoutSpinnerDrugDuration, LayoutCustomSpinnerBinding layoutSpinnerDrugFrequency, LayoutCustomSpinnerBinding layoutSpinnerDrugUnit, com.google.android.material.textfield.TextInputLayout tilDrugDose, com.google.android.material.textfield.TextInputLayout tilDrugDurationValue, com.google.android.material.textfield.TextInputLayout tilDrugIndications, com.google.android.material.textfield.TextInputLayout tilDrugName, com.google.android.material.textfield.TextInputLayout tilDrugOrderInstruction, com.google.android.material.textfield.TextInputLayout tilDrugRoute) {
    this.rootView = rootView;
    this.checkboxDrugPrn = checkboxDrugPrn;
    this.etDrugDose = etDrugDose;
    this.etDrugDurationValue = etDrugDurationValue;
    this.etDrugIndications = etDrugIndications;
    this.etDrugName = etDrugName;
    this.etDrugOrderInstruction = etDrugOrderInstruction;
    this.etDrugRoute = etDrugRoute;
    this.layoutSpinnerDrugDuration = layoutSpinnerDrugDuration;
    this.layoutSpinnerDrugFrequency = layoutSpinnerDrugFrequency;
    this.layoutSpinnerDrugUnit = layoutSpinnerDrugUnit;
    this.tilDrugDose = tilDrugDose;
    this.tilDrugDurationValue = tilDrugDurationValue;
    this.tilDrugIndications = tilDrugIndications;
    this.tilDrugName = tilDrugName;
    this.tilDrugOrderInstruction = tilDrugOrderInstruction;
    this.tilDrugRoute = tilDrugRoute;
  }

  @Override
  public android.widget.ScrollView getRoot() {
    return rootView;
  }

  public static FragmentDrugFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that parent supplies only layout params; it is attached
    // afterwards only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_drug_form, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentDrugFormBinding bind(View view) {
    // Throws ClassCastException if the view is not a ScrollView, for example when a child of the
    // layout is passed instead of its root.
    android.widget.ScrollView rootView = (android.widget.ScrollView) view;
    // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
    // type, so swapping, say, the etDrugDose and etDrugName lookups would still compile but fill
    // the wrong fields. Ids absent from the layout yield null views, and what
    // LayoutCustomSpinnerBinding.bind does with a null view is decided in that class.
    return new FragmentDrugFormBinding(rootView, rootView.findViewById(R.id.checkboxDrugPrn), rootView.findViewById(R.id.etDrugDose), rootView.findViewById(R.id.etDrugDurationValue), rootView.findViewById(R.id.etDrugIndications), rootView.findViewById(R.id.etDrugName), rootView.findViewById(R.id.etDrugOrderInstruction), rootView.findViewById(R.id.etDrugRoute), LayoutCustomSpinnerBinding.bind(rootView.findViewById(R.id.layoutSpinnerDrugDuration)), LayoutCustomSpinnerBinding.bind(rootView.findViewById(R.id.layoutSpinnerDrugFrequency)), LayoutCustomSpinnerBinding.bind(rootView.findViewById(R.id.layoutSpinnerDrugUnit)), rootView.findViewById(R.id.tilDrugDose), rootView.findViewById(R.id.tilDrugDurationValue), rootView.findViewById(R.id.tilDrugIndications), rootView.findViewById(R.id.tilDrugName), rootView.findViewById(R.id.tilDrugOrderInstruction), rootView.findViewById(R.id.tilDrugRoute));
  }
}
