/*
 * Ties a LinearLayout root inflated from view_no_result to its tvNoResult text view. inflate
 * builds the tree and hands it to bind, which casts the root and looks the text view up by id.
 */
package com.fenrazo.practitioner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.fenrazo.practitioner.R;

/**
 * View binding of layout view_no_result, written by hand as the view-binding compiler would.
 */
public class ViewNoResultBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.TextView tvNoResult;

  public ViewNoResultBinding(android.widget.LinearLayout rootView, android.widget.TextView tvNoResult) {
    this.rootView = rootView;
    this.tvNoResult = tvNoResult;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ViewNoResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout's own root rather
    // than the parent, so bind always receives the LinearLayout.
    View root = inflater.inflate(R.layout.view_no_result, parent, false);
    // parent must not be null when attachToParent is true, or addView throws.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ViewNoResultBinding bind(View view) {
    // Throws ClassCastException if the view is not a LinearLayout.
    android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
    return new ViewNoResultBinding(rootView, rootView.findViewById(R.id.tvNoResult));
  }
}
