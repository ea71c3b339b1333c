package com.fenrazo.anat.ui.main;

import core.Destination;
import core.FunctionBase;
import core.NullChecks;
import core.ValueSupplier;

import java.util.List;

/**
 * Deferred check that is true when the destination's id is in the activity's destinationIds.
 */
public final class DestinationHideCheck extends FunctionBase implements ValueSupplier<Boolean> {
    public final DestinationChangedListener listener;
    public final Destination destination;

    @Override
    public Object invoke() {
        // The list is read on each call, so edits to destinationIds apply to the next check.
        List<Integer> destinationIds = listener.activity.destinationIds;
        Destination current = destination;
        NullChecks.checkExpressionValue(current, "destination");
        return destinationIds.contains(current.id);
    }

    public DestinationHideCheck(DestinationChangedListener listener, Destination destination) {
        super(0);
        this.listener = listener;
        this.destination = destination;
    }
}
