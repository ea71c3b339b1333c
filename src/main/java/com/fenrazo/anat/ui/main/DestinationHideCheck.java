/*
 * Zero-argument check handed to hideIf that reports whether the new destination is in
 * MainActivity's hide list.
 */
package com.fenrazo.anat.ui.main;

import androidx.navigation.NavDestination;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class DestinationHideCheck extends Lambda<Boolean> implements Function0<Boolean> {
    public final DestinationChangedListener listener;
    public final NavDestination destination;

    @Override
    public Boolean invoke() {
        // The list is read when the check runs, so ids added later are seen; for example
        // drugSearchFragment gives true and any unlisted destination gives false.
        List<Integer> destinationIds = listener.activity.destinationIds;
        NavDestination current = destination;
        Intrinsics.checkNotNullExpressionValue(current, "destination");
        return destinationIds.contains(current.getId());
    }

    public DestinationHideCheck(DestinationChangedListener listener, NavDestination destination) {
        // Arity 0 matches Function0.
        super(0);
        this.listener = listener;
        this.destination = destination;
    }
}
