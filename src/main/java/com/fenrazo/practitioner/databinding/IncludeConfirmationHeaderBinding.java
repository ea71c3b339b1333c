/*
 * Binds the step header layout: a close image, three step images, two connector views, three step
 * labels and a title, all under a LinearLayout root. inflate produces the root and passes it to
 * bind, which looks each view up once and hands them to the constructor. No lookup is checked for
 * null.
 */
package com.fenrazo.practitioner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.fenrazo.practitioner.R;

/**
 * View binding of layout include_confirmation_header, written by hand as the view-binding compiler would.
 */
public class IncludeConfirmationHeaderBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.ImageView btnClose;
  public final android.widget.ImageView imgConfirmation;
  public final android.widget.ImageView imgDiagnosis;
  public final android.widget.ImageView imgMedicine;
  /**
   * line1 and line2 are typed as plain View, so only View methods can be used on them without a
   * cast.
   */
  public final android.view.View line1;
  public final android.view.View line2;
  public final android.widget.TextView tvStep1;
  public final android.widget.TextView tvStep2;
  public final android.widget.TextView tvStep3;
  public final android.widget.TextView tvTitle;

  /**
   * Stores the arguments unchanged; a null argument becomes a null field.
   */
  public IncludeConfirmationHeaderBinding(android.widget.LinearLayout rootView, android.widget.ImageView btnClose, android.widget.ImageView imgConfirmation, android.widget.ImageView imgDiagnosis, android.widget.ImageView imgMedicine, android.view.View line1, android.view.View line2, android.widget.TextView tvStep1, android.widget.TextView tvStep2, android.widget.TextView tvStep3, android.widget.TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgConfirmation = imgConfirmation;
    this.imgDiagnosis = imgDiagnosis;
    this.imgMedicine = imgMedicine;
    this.line1 = line1;
    this.line2 = line2;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvTitle = tvTitle;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static IncludeConfirmationHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the layout's own root is returned, using parent only for
    // layout params. When attachToParent is true, the next line adds it and parent must not be
    // null.
    View root = inflater.inflate(R.layout.include_confirmation_header, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static IncludeConfirmationHeaderBinding bind(View view) {
    // The given view must be a LinearLayout, or this cast throws ClassCastException.
    android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
    // Lookups are unchecked, so an id missing from the layout leaves its field null instead of
    // failing during bind.
    return new IncludeConfirmationHeaderBinding(rootView, rootView.findViewById(R.id.btnClose), rootView.findViewById(R.id.imgConfirmation), rootView.findViewById(R.id.imgDiagnosis), rootView.findViewById(R.id.imgMedicine), rootView.findViewById(R.id.line1), rootView.findViewById(R.id.line2), rootView.findViewById(R.id.tvStep1), rootView.findViewById(R.id.tvStep2), rootView.findViewById(R.id.tvStep3), rootView.findViewById(R.id.tvTitle));
  }
}
