/*
 * Binds the prescription medicine layout: a LinearLayout root with back and next buttons, the
 * layoutDrugAdd and tvAddOrderSentence text views, the layoutDrugs container, a nested medicine
 * header binding and the rvPrescriptionDrugs list. inflate creates fragment_prescription_medicine
 * and passes the root to bind. bind looks up each child by id and hands the header view to
 * IncludeMedicineHeaderBinding.bind. No behaviour is wired here; callers attach listeners and list
 * contents.
 */
package com.fenrazo.practitioner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.fenrazo.practitioner.R;

/**
 * View binding of layout fragment_prescription_medicine, written by hand as the view-binding compiler would.
 */
public class FragmentPrescriptionMedicineBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.Button btnBack;
  public final android.widget.Button btnNext;
  /**
   * Typed as a TextView, so changing the element's class in the layout means changing this field
   * and its constructor parameter as well.
   */
  public final android.widget.TextView layoutDrugAdd;
  public final android.widget.LinearLayout layoutDrugs;
  public final IncludeMedicineHeaderBinding medicineHeader;
  public final androidx.recyclerview.widget.RecyclerView rvPrescriptionDrugs;
  public final android.widget.TextView tvAddOrderSentence;

  public FragmentPrescriptionMedicineBinding(android.widget.LinearLayout rootView, android.widget.Button btnBack, android.widget.Button btnNext, android.widget.TextView layoutDrugAdd, android.widget.LinearLayout layoutDrugs, IncludeMedicineHeaderBinding medicineHeader, androidx.recyclerview.widget.RecyclerView rvPrescriptionDrugs, android.widget.TextView tvAddOrderSentence) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.layoutDrugAdd = layoutDrugAdd;
    this.layoutDrugs = layoutDrugs;
    this.medicineHeader = medicineHeader;
    this.rvPrescriptionDrugs = rvPrescriptionDrugs;
    this.tvAddOrderSentence = tvAddOrderSentence;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPrescriptionMedicineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only contributes layout params; when attachToParent is
    // true the view is added explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_prescription_medicine, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentPrescriptionMedicineBinding bind(View view) {
    // A root that is not a LinearLayout throws ClassCastException.
    android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
    // The arguments follow constructor order, and several neighbours are TextViews or Buttons, so
    // a misplaced lookup still compiles. Ids missing from the layout become null fields.
    return new FragmentPrescriptionMedicineBinding(rootView, rootView.findViewById(R.id.btnBack), rootView.findViewById(R.id.btnNext), rootView.findViewById(R.id.layoutDrugAdd), rootView.findViewById(R.id.layoutDrugs), IncludeMedicineHeaderBinding.bind(rootView.findViewById(R.id.medicineHeader)), rootView.findViewById(R.id.rvPrescriptionDrugs), rootView.findViewById(R.id.tvAddOrderSentence));
  }
}
