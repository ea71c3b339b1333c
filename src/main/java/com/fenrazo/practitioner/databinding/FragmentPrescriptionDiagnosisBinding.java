/*
 * Binds the prescription diagnosis layout: a LinearLayout root with btnNext, a nested diagnosis
 * header binding, a diagnosis text input with its TextInputLayout, and the rvPrescriptionDiagnosis
 * list. inflate builds fragment_prescription_diagnosis, and bind resolves the children by id,
 * delegating the header to IncludeDiagnosisHeaderBinding.bind. No listeners or data are attached
 * here, so any click handling or list contents must come from the caller.
 */
package com.fenrazo.practitioner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.fenrazo.practitioner.R;

/**
 * View binding of layout fragment_prescription_diagnosis, written by hand as the view-binding compiler would.
 */
public class FragmentPrescriptionDiagnosisBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.Button btnNext;
  public final IncludeDiagnosisHeaderBinding diagnosisHeader;
  public final com.google.android.material.textfield.TextInputEditText edtDiagnosis;
  public final androidx.recyclerview.widget.RecyclerView rvPrescriptionDiagnosis;
  public final com.google.android.material.textfield.TextInputLayout tilDiagnosis;

  public FragmentPrescriptionDiagnosisBinding(android.widget.LinearLayout rootView, android.widget.Button btnNext, IncludeDiagnosisHeaderBinding diagnosisHeader, com.google.android.material.textfield.TextInputEditText edtDiagnosis, androidx.recyclerview.widget.RecyclerView rvPrescriptionDiagnosis, com.google.android.material.textfield.TextInputLayout tilDiagnosis) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.diagnosisHeader = diagnosisHeader;
    this.edtDiagnosis = edtDiagnosis;
    this.rvPrescriptionDiagnosis = rvPrescriptionDiagnosis;
    this.tilDiagnosis = tilDiagnosis;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPrescriptionDiagnosisBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent sets only layout params; attachToParent then decides whether it
    // is added, and true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_prescription_diagnosis, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentPrescriptionDiagnosisBinding bind(View view) {
    // The cast fails with ClassCastException unless the view is this layout's LinearLayout root.
    android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
    // Argument order mirrors the constructor. Views absent from the layout are passed as null, and
    // how IncludeDiagnosisHeaderBinding.bind treats a null view is decided in that class.
    return new FragmentPrescriptionDiagnosisBinding(rootView, rootView.findViewById(R.id.btnNext), IncludeDiagnosisHeaderBinding.bind(rootView.findViewById(R.id.diagnosisHeader)), rootView.findViewById(R.id.edtDiagnosis), rootView.findViewById(R.id.rvPrescriptionDiagnosis), rootView.findViewById(R.id.tilDiagnosis));
  }
}
