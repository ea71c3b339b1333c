/*
 * Wraps the views of the diagnosis header layout: a close image, a diagnosis image, two line
 * images, labels for emergency, outpatient, prescription type and title, and two plain views.
 * inflate builds the LinearLayout root and hands it to bind, whose single pass of findViewById
 * calls feeds the constructor. Nothing here checks the lookups.
 */
package com.fenrazo.practitioner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.fenrazo.practitioner.R;

/**
 * View binding of layout include_diagnosis_header, written by hand as the view-binding compiler would.
 */
public class IncludeDiagnosisHeaderBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.ImageView btnClose;
  public final android.widget.ImageView imgDiagnosis;
  public final android.widget.ImageView ivLine1;
  public final android.widget.ImageView ivLine2;
  public final android.widget.TextView tvEmergency;
  public final android.widget.TextView tvOutpatient;
  public final android.widget.TextView tvPrescriptionType;
  public final android.widget.TextView tvTitle;
  /**
   * view1 and view2 are declared as plain View, so only View methods are available on them without
   * a cast.
   */
  public final android.view.View view1;
  public final android.view.View view2;

  /**
   * Each argument is stored exactly as passed, including nulls.
   */
  public IncludeDiagnosisHeaderBinding(android.widget.LinearLayout rootView, android.widget.ImageView btnClose, android.widget.ImageView imgDiagnosis, android.widget.ImageView ivLine1, android.widget.ImageView ivLine2, android.widget.TextView tvEmergency, android.widget.TextView tvOutpatient, android.widget.TextView tvPrescriptionType, android.widget.TextView tvTitle, android.view.View view1, android.view.View view2) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgDiagnosis = imgDiagnosis;
    this.ivLine1 = ivLine1;
    this.ivLine2 = ivLine2;
    this.tvEmergency = tvEmergency;
    this.tvOutpatient = tvOutpatient;
    this.tvPrescriptionType = tvPrescriptionType;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static IncludeDiagnosisHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, while
    // parent still supplies the layout params. The following line attaches it when asked, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.include_diagnosis_header, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static IncludeDiagnosisHeaderBinding bind(View view) {
    // Throws ClassCastException if the supplied root is not a LinearLayout.
    android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
    // Because findViewById returns null for ids absent from the layout, such fields end up null
    // here and only fail once a caller uses them.
    return new IncludeDiagnosisHeaderBinding(rootView, rootView.findViewById(R.id.btnClose), rootView.findViewById(R.id.imgDiagnosis), rootView.findViewById(R.id.ivLine1), rootView.findViewById(R.id.ivLine2), rootView.findViewById(R.id.tvEmergency), rootView.findViewById(R.id.tvOutpatient), rootView.findViewById(R.id.tvPrescriptionType), rootView.findViewById(R.id.tvTitle), rootView.findViewById(R.id.view1), rootView.findViewById(R.id.view2));
  }
}
