/*
 * Holds the views of a spinner layout: a container view, the Spinner and an error label under a
 * LinearLayout root. inflate creates the layout and calls bind, which resolves all three once for
 * the constructor.
 */
package com.fenrazo.practitioner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.fenrazo.practitioner.R;

/**
 * View binding of layout layout_custom_spinner, written by hand as the view-binding compiler would.
 */
public class LayoutCustomSpinnerBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;
  /**
   * layoutSpinner is typed as plain View, so only View methods apply to it without a cast.
   */
  public final android.view.View layoutSpinner;
  public final android.widget.Spinner spinner;
  public final android.widget.TextView tvError;

  public LayoutCustomSpinnerBinding(android.widget.LinearLayout rootView, android.view.View layoutSpinner, android.widget.Spinner spinner, android.widget.TextView tvError) {
    this.rootView = rootView;
    this.layoutSpinner = layoutSpinner;
    this.spinner = spinner;
    this.tvError = tvError;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutCustomSpinnerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned, with layout params taken from
    // parent. The next line attaches it only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.layout_custom_spinner, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static LayoutCustomSpinnerBinding bind(View view) {
    // The cast fails with ClassCastException when the root is not a LinearLayout.
    android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
    // The three lookups are unchecked, so an id missing from the layout leaves its field null.
    return new LayoutCustomSpinnerBinding(rootView, rootView.findViewById(R.id.layoutSpinner), rootView.findViewById(R.id.spinner), rootView.findViewById(R.id.tvError));
  }
}
