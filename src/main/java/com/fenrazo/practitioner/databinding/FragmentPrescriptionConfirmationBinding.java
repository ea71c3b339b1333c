/*
 * Gives typed access to the prescription confirmation layout rooted at a LinearLayout. The layout
 * holds alert texts, back and submit buttons, a nested confirmation header binding, two drug
 * LinearLayouts, and general-info and unverified-patient panels. It also has text views for the
 * header, general info, notes, allergies, diagnosis category, drugs info and patient name. bind
 * resolves children by snake_case ids such as R.id.btn_submit while the fields use camelCase
 * names. The link between a field and its id is therefore fixed only by argument position. The
 * header is bound separately through IncludeConfirmationHeaderBinding.bind.
 */
package com.fenrazo.practitioner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.fenrazo.practitioner.R;

/**
 * View binding of layout fragment_prescription_confirmation, written by hand as the view-binding compiler would.
 */
public class FragmentPrescriptionConfirmationBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.TextView alertDescription;
  public final android.widget.TextView alertTitle;
  public final android.widget.Button btnBack;
  public final android.widget.Button btnSubmit;
  /**
   * Nested binding created from the confirmation_header view; the header's own child views are
   * accessed through this object, not through findViewById on the root.
   */
  public final IncludeConfirmationHeaderBinding confirmationHeader;
  public final android.widget.LinearLayout llDrugsContainer;
  public final android.widget.LinearLayout llDrugsInfo;
  public final android.widget.LinearLayout pnlGeneralInfo;
  public final android.widget.LinearLayout pnlPatientUnverifiedWarning;
  public final android.widget.TextView prescriptionConfirmationHeader;
  public final android.widget.TextView tvGeneralInfo;
  public final android.widget.TextView tvNotes;
  public final android.widget.TextView txtAllergies;
  public final android.widget.TextView txtDiagnosisCategory;
  public final android.widget.TextView txtDrugsInfo;
  public final android.widget.TextView txtPatientName;

  public FragmentPrescriptionConfirmationBinding(android.widget.LinearLayout rootView, android.widget.TextView alertDescription, android.widget.TextView alertTitle, android.widget.Button btnBack, android.widget.Button btnSubmit, IncludeConfirmationHeaderBinding confirmationHeader, android.widget.LinearLayout llDrugsContainer, android.widget.LinearLayout llDrugsInfo, android.widget.LinearLayout pnlGeneralInfo, android.widget.LinearLayout pnlPatientUnverifiedWarning, android.widget.TextView prescriptionConfirmationHeader, android.widget.TextView tvGeneralInfo, android.widget.TextView tvNotes, android.widget.TextView txtAllergies, android.widget.TextView txtDiagnosisCategory, android.widget.TextView txtDrugsInfo, android.widget.TextView txtPatientName) {
    this.rootView = rootView;
    this.alertDescription = alertDescription;
    this.alertTitle = alertTitle;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.confirmationHeader = confirmationHeader;
    this.llDrugsContainer = llDrugsContainer;
    this.llDrugsInfo = llDrugsInfo;
    this.pnlGeneralInfo = pnlGeneralInfo;
    this.pnlPatientUnverifiedWarning = pnlPatientUnverifiedWarning;
    this.prescriptionConfirmationHeader = prescriptionConfirmationHeader;
    this.tvGeneralInfo = tvGeneralInfo;
    this.tvNotes = tvNotes;
    this.txtAllergies = txtAllergies;
    this.txtDiagnosisCategory = txtDiagnosisCategory;
    this.txtDrugsInfo = txtDrugsInfo;
    this.txtPatientName = txtPatientName;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPrescriptionConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only contributes layout params; addView attaches it
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_prescription_confirmation, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentPrescriptionConfirmationBinding bind(View view) {
    // A root that is not a LinearLayout throws ClassCastException here.
    android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
    // There are seventeen arguments, many of the same type, in constructor order. Swapping, say,
    // the alert_title and alert_description lookups would still compile and put the title view
    // into alertDescription. Ids missing from the layout are stored as null without error.
    return new FragmentPrescriptionConfirmationBinding(rootView, rootView.findViewById(R.id.alert_description), rootView.findViewById(R.id.alert_title), rootView.findViewById(R.id.btn_back), rootView.findViewById(R.id.btn_submit), IncludeConfirmationHeaderBinding.bind(rootView.findViewById(R.id.confirmation_header)), rootView.findViewById(R.id.ll_drugs_container), rootView.findViewById(R.id.ll_drugs_info), rootView.findViewById(R.id.pnl_general_info), rootView.findViewById(R.id.pnl_patient_unverified_warning), rootView.findViewById(R.id.prescription_confirmation_header), rootView.findViewById(R.id.tv_general_info), rootView.findViewById(R.id.tv_notes), rootView.findViewById(R.id.txt_allergies), rootView.findViewById(R.id.txt_diagnosis_category), rootView.findViewById(R.id.txt_drugs_info), rootView.findViewById(R.id.txt_patient_name));
  }
}
