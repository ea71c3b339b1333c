/*
 * Builds a DrugDuration from a stored duration-unit value, pairing it with a localized label from
 * the app's string resources. The value is compared in turn against the day, week and month
 * entries of DrugDurations. The first match keeps the value and takes that unit's label.
 */
package com.fenrazo.anat.domain.drugs.model;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.fenrazo.practitioner.R;

public final class DrugDurationKt {

    public static final DrugDuration mapDrugDurationUnit(Context context, String durationValue) {
        DrugDuration r;

        Intrinsics.checkNotNullParameter(context, "context");
        if (Intrinsics.areEqual(durationValue, DrugDurations.DAY.getValue())) {
            var d = context.getString(R.string.day);
            Intrinsics.checkNotNullExpressionValue(d, "context.getString(R.string.day)");
            r = new DrugDuration(d, durationValue);
        } else if (Intrinsics.areEqual(durationValue, DrugDurations.WEEK.getValue())) {
            var w = context.getString(R.string.week);
            Intrinsics.checkNotNullExpressionValue(w, "context.getString(R.string.week)");
            r = new DrugDuration(w, durationValue);
        } else if (Intrinsics.areEqual(durationValue, DrugDurations.MONTH.getValue())) {
            var m = context.getString(R.string.month);
            Intrinsics.checkNotNullExpressionValue(m, "context.getString(R.string.month)");
            r = new DrugDuration(m, durationValue);
        } else {
            // A value that matches none of the three gets the generic duration-unit label and a
            // null value, so the unrecognized input is not kept in the result.
            var du = context.getString(R.string.duration_unit);
            Intrinsics.checkNotNullExpressionValue(du, "context.getString(R.string.duration_unit)");
            r = new DrugDuration(du, null);
        }

        return r;
    }
}
