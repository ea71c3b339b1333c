/*
 * Adds two read-only checks on any CallResult: failed is true for a Fail, and succeeded is true
 * only for a Success that holds non-null data.
 */
package com.fenrazo.anat.data.common.model.remote;

import kotlin.jvm.internal.Intrinsics;

public final class CallResultKt {

    public static final boolean getFailed(CallResult<?> $this$failed) {
        Intrinsics.checkNotNullParameter($this$failed, "$this$failed");
        return $this$failed instanceof CallResult.Fail;
    }

    public static final boolean getSucceeded(CallResult<?> $this$succeeded) {
        Intrinsics.checkNotNullParameter($this$succeeded, "$this$succeeded");
        // A Success whose data is null reports false here, so it counts as neither succeeded nor,
        // unless it is also a Fail, failed.
        return ($this$succeeded instanceof CallResult.Success) && ((CallResult.Success<?>) $this$succeeded).getData() != null;
    }
}
