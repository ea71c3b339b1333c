/*
 * Holds the views of fragment_create_order_sentence: a LinearLayout root, delete and next buttons,
 * a close image, a title, and the order-sentence name field with its TextInputLayout. Callers
 * either inflate the layout here or pass an already inflated root to bind. Both paths end in one
 * findViewById per view, stored in final fields.
 */
package com.fenrazo.practitioner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.fenrazo.practitioner.R;

/**
 * View binding of layout fragment_create_order_sentence, written by hand as the view-binding compiler would.
 */
public class FragmentCreateOrderSentenceBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.Button btnDelete;
  public final android.widget.Button btnNext;
  public final com.google.android.material.textfield.TextInputEditText etOrderSentenceName;
  public final android.widget.ImageView ivClose;
  public final com.google.android.material.textfield.TextInputLayout tilOrderSentenceName;
  public final android.widget.TextView tvTitle;

  public FragmentCreateOrderSentenceBinding(android.widget.LinearLayout rootView, android.widget.Button btnDelete, android.widget.Button btnNext, com.google.android.material.textfield.TextInputEditText etOrderSentenceName, android.widget.ImageView ivClose, com.google.android.material.textfield.TextInputLayout tilOrderSentenceName, android.widget.TextView tvTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnNext = btnNext;
    this.etOrderSentenceName = etOrderSentenceName;
    this.ivClose = ivClose;
    this.tilOrderSentenceName = tilOrderSentenceName;
    this.tvTitle = tvTitle;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentCreateOrderSentenceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even though the root is not attached here. attachToParent true
    // adds the root after inflation and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_create_order_sentence, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentCreateOrderSentenceBinding bind(View view) {
    // A root that is not a LinearLayout fails this cast with ClassCastException, so bind only
    // suits views inflated from this layout.
    android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
    return new FragmentCreateOrderSentenceBinding(rootView, rootView.findViewById(R.id.btnDelete), rootView.findViewById(R.id.btnNext), rootView.findViewById(R.id.etOrderSentenceName), rootView.findViewById(R.id.ivClose), rootView.findViewById(R.id.tilOrderSentenceName), rootView.findViewById(R.id.tvTitle));
  }
}
