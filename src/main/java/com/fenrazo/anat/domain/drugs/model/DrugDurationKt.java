package com.fenrazo.anat.domain.drugs.model;

import app.core.ay1;

import android.content.Context;

import com.fenrazo.practitioner.R;

public final class DrugDurationKt {

    /**
     * Pairs a localized label with the raw duration value for DAY, WEEK or MONTH.
     */
    public static final DrugDuration mapDrugDurationUnit(Context context, String durationValue) {
        DrugDuration r;

        ay1.e(context, "context");
        if (ay1.a(durationValue, DrugDurations.DAY.getValue())) {
            var d = context.getString(R.string.day);
            ay1.d(d, "context.getString(R.string.day)");
            r = new DrugDuration(d, durationValue);
        } else if (ay1.a(durationValue, DrugDurations.WEEK.getValue())) {
            var w = context.getString(R.string.week);
            ay1.d(w, "context.getString(R.string.week)");
            r = new DrugDuration(w, durationValue);
        } else if (ay1.a(durationValue, DrugDurations.MONTH.getValue())) {
            var m = context.getString(R.string.month);
            ay1.d(m, "context.getString(R.string.month)");
            r = new DrugDuration(m, durationValue);
        } else {
            var du = context.getString(R.string.duration_unit);
            ay1.d(du, "context.getString(R.string.duration_unit)");
            r = new DrugDuration(du, null);
        }

        return r;
    }
}
