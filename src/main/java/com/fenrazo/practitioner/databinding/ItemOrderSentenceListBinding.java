/*
 * Binds a list row with two labels, one for the drug name and one for the order sentence name,
 * under a LinearLayout root. inflate creates the row and passes it to bind, which looks up both
 * labels and builds the binding.
 */
package com.fenrazo.practitioner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.fenrazo.practitioner.R;

/**
 * View binding of layout item_order_sentence_list, written by hand as the view-binding compiler would.
 */
public class ItemOrderSentenceListBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.TextView tvOrderSentenceDrugName;
  public final android.widget.TextView tvOrderSentenceName;

  public ItemOrderSentenceListBinding(android.widget.LinearLayout rootView, android.widget.TextView tvOrderSentenceDrugName, android.widget.TextView tvOrderSentenceName) {
    this.rootView = rootView;
    this.tvOrderSentenceDrugName = tvOrderSentenceDrugName;
    this.tvOrderSentenceName = tvOrderSentenceName;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ItemOrderSentenceListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the row's root is returned rather than parent. The next
    // line attaches it only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_sentence_list, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ItemOrderSentenceListBinding bind(View view) {
    // A root of any other type than LinearLayout raises ClassCastException.
    android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
    // Lookups are passed through unchecked, so a label missing from the layout leaves a null
    // field.
    return new ItemOrderSentenceListBinding(rootView, rootView.findViewById(R.id.tvOrderSentenceDrugName), rootView.findViewById(R.id.tvOrderSentenceName));
  }
}
