/*
 * Binds a selectable row: a CheckBox and two labels, one for the drug name and one for the
 * sentence name, under a LinearLayout root. inflate creates the row and delegates to bind, which
 * finds each view once. The checkbox is exposed as a public field, so its state and listeners are
 * managed by the caller.
 */
package com.fenrazo.practitioner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.fenrazo.practitioner.R;

/**
 * View binding of layout item_prescription_order_sentence, written by hand as the view-binding compiler would.
 */
public class ItemPrescriptionOrderSentenceBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.CheckBox checkbox;
  public final android.widget.TextView orderSentenceDrugName;
  public final android.widget.TextView orderSentenceName;

  public ItemPrescriptionOrderSentenceBinding(android.widget.LinearLayout rootView, android.widget.CheckBox checkbox, android.widget.TextView orderSentenceDrugName, android.widget.TextView orderSentenceName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.orderSentenceDrugName = orderSentenceDrugName;
    this.orderSentenceName = orderSentenceName;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPrescriptionOrderSentenceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so its own root comes back, with layout params from parent. It
    // is attached on the next line only if attachToParent is true, in which case parent must not
    // be null.
    View root = inflater.inflate(R.layout.item_prescription_order_sentence, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ItemPrescriptionOrderSentenceBinding bind(View view) {
    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
    // findViewById results are stored without checks, so any id missing from the layout gives a
    // null field.
    return new ItemPrescriptionOrderSentenceBinding(rootView, rootView.findViewById(R.id.checkbox), rootView.findViewById(R.id.orderSentenceDrugName), rootView.findViewById(R.id.orderSentenceName));
  }
}
