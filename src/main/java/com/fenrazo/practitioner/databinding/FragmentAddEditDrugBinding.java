/*
 * Holds the views of fragment_add_edit_drug: a LinearLayout root with two buttons, a close image
 * and a text view. inflate creates the layout and passes it to bind, which looks up each view by
 * id under the root and stores it in a final field.
 */
package com.fenrazo.practitioner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.fenrazo.practitioner.R;

/**
 * View binding of layout fragment_add_edit_drug, written by hand as the view-binding compiler would.
 */
public class FragmentAddEditDrugBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.Button btnAddDrug;
  public final android.widget.Button btnDiscard;
  public final android.widget.ImageView ivClose;
  public final android.widget.TextView tvSaveAsOrderSentence;

  public FragmentAddEditDrugBinding(android.widget.LinearLayout rootView, android.widget.Button btnAddDrug, android.widget.Button btnDiscard, android.widget.ImageView ivClose, android.widget.TextView tvSaveAsOrderSentence) {
    this.rootView = rootView;
    this.btnAddDrug = btnAddDrug;
    this.btnDiscard = btnDiscard;
    this.ivClose = ivClose;
    this.tvSaveAsOrderSentence = tvSaveAsOrderSentence;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAddEditDrugBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false still gives the root layout params from
    // parent. The root is added afterwards only when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_edit_drug, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentAddEditDrugBinding bind(View view) {
    // The cast requires the given view to be a LinearLayout; any other root throws
    // ClassCastException.
    android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
    return new FragmentAddEditDrugBinding(rootView, rootView.findViewById(R.id.btnAddDrug), rootView.findViewById(R.id.btnDiscard), rootView.findViewById(R.id.ivClose), rootView.findViewById(R.id.tvSaveAsOrderSentence));
  }
}
