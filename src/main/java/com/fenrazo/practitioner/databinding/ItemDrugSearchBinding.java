/*
 * Holds a single title label inside a LinearLayout row. inflate creates the row and delegates to
 * bind, which finds the label once.
 */
package com.fenrazo.practitioner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.fenrazo.practitioner.R;

/**
 * View binding of layout item_drug_search, written by hand as the view-binding compiler would.
 */
public class ItemDrugSearchBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.TextView tvDrugSearchTitle;

  public ItemDrugSearchBinding(android.widget.LinearLayout rootView, android.widget.TextView tvDrugSearchTitle) {
    this.rootView = rootView;
    this.tvDrugSearchTitle = tvDrugSearchTitle;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ItemDrugSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so its own root is returned, with parent used only for layout
    // params. It is added to parent on the next line only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_drug_search, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ItemDrugSearchBinding bind(View view) {
    // Throws ClassCastException for a root that is not a LinearLayout.
    android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
    // If the layout lacks tvDrugSearchTitle, the field is null and the failure appears only when
    // it is used.
    return new ItemDrugSearchBinding(rootView, rootView.findViewById(R.id.tvDrugSearchTitle));
  }
}
