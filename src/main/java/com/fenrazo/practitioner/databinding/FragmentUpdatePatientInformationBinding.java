/*
 * Holds references to the views of the patient-information update layout: back and submit buttons,
 * mobile, weight and height inputs with their TextInputLayouts, a LinearLayout of further fields,
 * and pregnancy and lactation toggle groups with their titles and a date input. inflate creates
 * the layout detached, optionally adds it to the parent, and always ends in bind. Unlike a plain
 * lookup, bind requires every view to be present and stops at the first missing one. It reports
 * that view by resource name, so a returned binding never holds a null field. The constructor
 * performs no checks of its own.
 */
package com.fenrazo.practitioner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import com.fenrazo.practitioner.R;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of layout/fragment_update_patient_information.xml
 */
public final class FragmentUpdatePatientInformationBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which returns it typed as LinearLayout.
     */
    private final LinearLayout rootView;
    public final ImageButton btnBack;
    public final TextInputLayout tilMobileNumber;
    public final TextInputEditText edtMobileNumber;
    public final TextInputLayout tilWeight;
    public final TextInputEditText edtWeight;
    public final TextInputLayout tilHeight;
    public final TextInputEditText edtHeight;
    public final LinearLayout llUpdateFemaleFields;
    public final TextView tvPregnancyToggleTitle;
    public final MaterialButtonToggleGroup toggleGroupPregnancy;
    public final TextInputLayout tilPregnancyDate;
    public final TextInputEditText edtPregnancyDate;
    public final TextView tvLactationToggleTitle;
    public final MaterialButtonToggleGroup toggleGroupLactation;
    public final AppCompatButton btnSubmit;

    /**
     * Callers using this constructor directly get no null checks; only bind guarantees that every
     * field is non-null.
     */
    public FragmentUpdatePatientInformationBinding(LinearLayout rootView, ImageButton btnBack, TextInputLayout tilMobileNumber, TextInputEditText edtMobileNumber, TextInputLayout tilWeight, TextInputEditText edtWeight, TextInputLayout tilHeight, TextInputEditText edtHeight, LinearLayout llUpdateFemaleFields, TextView tvPregnancyToggleTitle, MaterialButtonToggleGroup toggleGroupPregnancy, TextInputLayout tilPregnancyDate, TextInputEditText edtPregnancyDate, TextView tvLactationToggleTitle, MaterialButtonToggleGroup toggleGroupLactation, AppCompatButton btnSubmit) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tilMobileNumber = tilMobileNumber;
        this.edtMobileNumber = edtMobileNumber;
        this.tilWeight = tilWeight;
        this.edtWeight = edtWeight;
        this.tilHeight = tilHeight;
        this.edtHeight = edtHeight;
        this.llUpdateFemaleFields = llUpdateFemaleFields;
        this.tvPregnancyToggleTitle = tvPregnancyToggleTitle;
        this.toggleGroupPregnancy = toggleGroupPregnancy;
        this.tilPregnancyDate = tilPregnancyDate;
        this.edtPregnancyDate = edtPregnancyDate;
        this.tvLactationToggleTitle = tvLactationToggleTitle;
        this.toggleGroupLactation = toggleGroupLactation;
        this.btnSubmit = btnSubmit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentUpdatePatientInformationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root, with layout params
        // taken from parent. Attaching, if requested, is done by hand on the next line, and that
        // path requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_update_patient_information, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Lookups run in field order, and the first failing one ends the method. For example, if the
     * weight input and everything after it were absent, only the weight input's id would be
     * reported.
     */
    public static FragmentUpdatePatientInformationBinding bind(View rootView) {
        // Tracks the id of the lookup in progress, so the catch below can name the view whose
        // check failed; it is reassigned before every findViewById call.
        int id = 0;
        try {
            id = R.id.btnBack;
            ImageButton btnBack = rootView.findViewById(id);
            // Every lookup is followed by this same null test, which throws a bare
            // NullPointerException. The catch replaces it with a message naming the id.
            if (btnBack == null) throw new NullPointerException();
            id = R.id.tilMobileNumber;
            TextInputLayout tilMobileNumber = rootView.findViewById(id);
            if (tilMobileNumber == null) throw new NullPointerException();
            id = R.id.edtMobileNumber;
            TextInputEditText edtMobileNumber = rootView.findViewById(id);
            if (edtMobileNumber == null) throw new NullPointerException();
            id = R.id.tilWeight;
            TextInputLayout tilWeight = rootView.findViewById(id);
            if (tilWeight == null) throw new NullPointerException();
            id = R.id.edtWeight;
            TextInputEditText edtWeight = rootView.findViewById(id);
            if (edtWeight == null) throw new NullPointerException();
            id = R.id.tilHeight;
            TextInputLayout tilHeight = rootView.findViewById(id);
            if (tilHeight == null) throw new NullPointerException();
            id = R.id.edtHeight;
            TextInputEditText edtHeight = rootView.findViewById(id);
            if (edtHeight == null) throw new NullPointerException();
            id = R.id.llUpdateFemaleFields;
            LinearLayout llUpdateFemaleFields = rootView.findViewById(id);
            if (llUpdateFemaleFields == null) throw new NullPointerException();
            id = R.id.tvPregnancyToggleTitle;
            TextView tvPregnancyToggleTitle = rootView.findViewById(id);
            if (tvPregnancyToggleTitle == null) throw new NullPointerException();
            id = R.id.toggleGroupPregnancy;
            MaterialButtonToggleGroup toggleGroupPregnancy = rootView.findViewById(id);
            if (toggleGroupPregnancy == null) throw new NullPointerException();
            id = R.id.tilPregnancyDate;
            TextInputLayout tilPregnancyDate = rootView.findViewById(id);
            if (tilPregnancyDate == null) throw new NullPointerException();
            id = R.id.edtPregnancyDate;
            TextInputEditText edtPregnancyDate = rootView.findViewById(id);
            if (edtPregnancyDate == null) throw new NullPointerException();
            id = R.id.tvLactationToggleTitle;
            TextView tvLactationToggleTitle = rootView.findViewById(id);
            if (tvLactationToggleTitle == null) throw new NullPointerException();
            id = R.id.toggleGroupLactation;
            MaterialButtonToggleGroup toggleGroupLactation = rootView.findViewById(id);
            if (toggleGroupLactation == null) throw new NullPointerException();
            id = R.id.btnSubmit;
            AppCompatButton btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) throw new NullPointerException();
            // The cast runs only after all fifteen lookups pass. A root that is not a LinearLayout
            // raises ClassCastException, which the catch below does not intercept.
            return new FragmentUpdatePatientInformationBinding((LinearLayout) rootView, btnBack, tilMobileNumber, edtMobileNumber, tilWeight, edtWeight, tilHeight, edtHeight, llUpdateFemaleFields, tvPregnancyToggleTitle, toggleGroupPregnancy, tilPregnancyDate, edtPregnancyDate, tvLactationToggleTitle, toggleGroupLactation, btnSubmit);
        } catch (NullPointerException e) {
            // getResourceName gives the full package:type/entry name, for example the id/tilWeight
            // entry when the weight layout is missing. The original exception is not attached as
            // the cause.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
    }
}
