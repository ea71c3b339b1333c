package com.fenrazo.anat.domain.prescription.model;

import com.fenrazo.anat.MyApp;
import com.fenrazo.practitioner.R;

public final class PatientKt {
    public static final Allergy getFixedAllergyItem() {
        // Builds a new item on every call, with text read from the app context at that moment.
        return new Allergy(-100, MyApp.getContext().getString(R.string.no_allergies), false, 4, null);
    }
}
