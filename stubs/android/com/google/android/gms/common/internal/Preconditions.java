package com.google.android.gms.common.internal;

/** Stand-in for play-services-basement's Preconditions.checkNotNull (Play-services internals are stood in for here), called by app.core.TaskCompletionSource2. */
public final class Preconditions {
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
