/*
 * Binds the general information layout, a ScrollView holding a status corner view, five text views
 * for reference, issue date, patient name, mobile and diagnosis, and three Material buttons.
 * Unlike sibling bindings that store nulls silently, bind checks every required view. It records
 * each resource id in a local before the lookup and throws on the first null. The catch turns that
 * throw into a NullPointerException naming the missing resource, so a layout that drops or renames
 * one of these views fails at bind time with a readable message.
 */
package com.fenrazo.practitioner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.fenrazo.anat.ui.widget.dots.StatusCornerView;
import com.fenrazo.practitioner.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout/fragment_general_information.xml
 */
public final class FragmentGeneralInformationBinding implements ViewBinding {
    /**
     * Private and returned by getRoot as a ScrollView, so callers get the concrete root type
     * without casting.
     */
    private final ScrollView rootView;
    public final StatusCornerView tvStatus;
    public final TextView tvReferenceId;
    public final TextView tvIssueDate;
    public final TextView tvPatientName;
    public final TextView tvPatientMobile;
    public final TextView tvDiagnosis;
    public final MaterialButton btnUpdate;
    public final MaterialButton btnVoid;
    public final MaterialButton btnReissue;

    public FragmentGeneralInformationBinding(ScrollView rootView, StatusCornerView tvStatus, TextView tvReferenceId, TextView tvIssueDate, TextView tvPatientName, TextView tvPatientMobile, TextView tvDiagnosis, MaterialButton btnUpdate, MaterialButton btnVoid, MaterialButton btnReissue) {
        this.rootView = rootView;
        this.tvStatus = tvStatus;
        this.tvReferenceId = tvReferenceId;
        this.tvIssueDate = tvIssueDate;
        this.tvPatientName = tvPatientName;
        this.tvPatientMobile = tvPatientMobile;
        this.tvDiagnosis = tvDiagnosis;
        this.btnUpdate = btnUpdate;
        this.btnVoid = btnVoid;
        this.btnReissue = btnReissue;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentGeneralInformationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here; the view joins it through addView when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_general_information, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentGeneralInformationBinding bind(View rootView) {
        // id always holds the resource id currently being resolved, so the catch can name the
        // failing lookup. It must be assigned before each findViewById, or the message would name
        // the wrong view.
        int id = 0;
        try {
            id = R.id.tvStatus;
            StatusCornerView tvStatus = rootView.findViewById(id);
            // The bare exception only serves to jump to the catch block, which replaces it with a
            // message.
            if (tvStatus == null) throw new NullPointerException();
            id = R.id.tvReferenceId;
            TextView tvReferenceId = rootView.findViewById(id);
            if (tvReferenceId == null) throw new NullPointerException();
            id = R.id.tvIssueDate;
            TextView tvIssueDate = rootView.findViewById(id);
            if (tvIssueDate == null) throw new NullPointerException();
            id = R.id.tvPatientName;
            TextView tvPatientName = rootView.findViewById(id);
            if (tvPatientName == null) throw new NullPointerException();
            id = R.id.tvPatientMobile;
            TextView tvPatientMobile = rootView.findViewById(id);
            if (tvPatientMobile == null) throw new NullPointerException();
            id = R.id.tvDiagnosis;
            TextView tvDiagnosis = rootView.findViewById(id);
            if (tvDiagnosis == null) throw new NullPointerException();
            id = R.id.btnUpdate;
            MaterialButton btnUpdate = rootView.findViewById(id);
            if (btnUpdate == null) throw new NullPointerException();
            id = R.id.btnVoid;
            MaterialButton btnVoid = rootView.findViewById(id);
            if (btnVoid == null) throw new NullPointerException();
            id = R.id.btnReissue;
            MaterialButton btnReissue = rootView.findViewById(id);
            if (btnReissue == null) throw new NullPointerException();
            // The ScrollView cast sits inside the try, but a wrong root type throws
            // ClassCastException, which the catch does not intercept, so that error surfaces
            // unchanged.
            return new FragmentGeneralInformationBinding((ScrollView) rootView, tvStatus, tvReferenceId, tvIssueDate, tvPatientName, tvPatientMobile, tvDiagnosis, btnUpdate, btnVoid, btnReissue);
        } catch (NullPointerException e) {
            // getResourceName turns the last assigned id into its full resource name. For example,
            // if btnVoid is absent, id still holds R.id.btnVoid and the message names that entry.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
    }
}
