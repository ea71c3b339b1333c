/*
 * Keeps final references to the five views of the save-as-order-sentence layout: a button, a text
 * input with its TextInputLayout, a close image and the root. inflate creates the layout and
 * delegates to bind, which performs the lookups once and passes them to the constructor.
 */
package com.fenrazo.practitioner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.fenrazo.practitioner.R;

/**
 * View binding of layout fragment_save_as_order_sentence, written by hand as the view-binding compiler would.
 */
public class FragmentSaveAsOrderSentenceBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.Button btnSave;
  public final com.google.android.material.textfield.TextInputEditText etOrderSentenceName;
  public final android.widget.ImageView ivClose;
  public final com.google.android.material.textfield.TextInputLayout tilOrderSentenceName;

  /**
   * Arguments are stored as given, without null checks.
   */
  public FragmentSaveAsOrderSentenceBinding(android.widget.LinearLayout rootView, android.widget.Button btnSave, com.google.android.material.textfield.TextInputEditText etOrderSentenceName, android.widget.ImageView ivClose, com.google.android.material.textfield.TextInputLayout tilOrderSentenceName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etOrderSentenceName = etOrderSentenceName;
    this.ivClose = ivClose;
    this.tilOrderSentenceName = tilOrderSentenceName;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSaveAsOrderSentenceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than parent. Layout
    // params still come from parent, and attaching happens on the next line only when
    // attachToParent is true; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_save_as_order_sentence, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentSaveAsOrderSentenceBinding bind(View view) {
    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
    // findViewById results go straight to the constructor, so any id absent from the layout yields
    // a null field rather than an error at bind time.
    return new FragmentSaveAsOrderSentenceBinding(rootView, rootView.findViewById(R.id.btnSave), rootView.findViewById(R.id.etOrderSentenceName), rootView.findViewById(R.id.ivClose), rootView.findViewById(R.id.tilOrderSentenceName));
  }
}
